/*
 * Shows a row of season numbers for the player and highlights the season whose sequence id equals
 * the current one. Each bind formats the season's sequence id as two digits, sets the indicator
 * flag in the binding, and styles the row by hand. A highlighted row gets the accent color; any
 * other row has its indicator hidden and white text. Taps forward the bound position to
 * HSSPlayerSeasonsCallback. The seasons list can be swapped with setSeasons, which refreshes every
 * row.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.HSSPlayerSeasonsCallback;
import com.valroto.foxfast.universal.callbacks.HSSSeasonsItemCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowSeasonBinding;
import com.valroto.foxfast.universal.model.Title;

import java.util.List;
import java.util.Locale;

public class SeasonsPlayerAdapter extends RecyclerView.Adapter<SeasonsPlayerAdapter.SeasonsViewHolder> {

    private final Context context;
    private HSSPlayerSeasonsCallback callback;
    /**
     * Holds a season sequence id, not a list position; rows are compared against it on bind.
     */
    private int current = 0;
    private List<Title> seasons;

    public SeasonsPlayerAdapter(Context context, List<Title> seasons) {
        this.context = context;
        this.seasons = seasons;
    }

    /**
     * Only stores the id, so the highlight changes on the next bind of each row.
     */
    public void setCurrentlyPlayingSeason(final int current) {
        this.current = current;
    }

    public void setCallback(HSSPlayerSeasonsCallback callback) {
        this.callback = callback;
    }

    public void setSeasons(List<Title> seasons) {
        this.seasons = seasons;
        // Replacing the list makes every row rebind, which also re-applies the highlight for the
        // current value.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return seasons.size();
    }

    @NonNull
    @Override
    public SeasonsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerviewRowSeasonBinding recyclerviewRowSeasonBinding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.recyclerview_row_season, viewGroup, false);
        return new SeasonsViewHolder(recyclerviewRowSeasonBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonsViewHolder seasonsViewHolder, final int position) {
        // Pads the sequence id to two digits, e.g. 3 becomes "03" and 12 stays "12". Locale.US
        // keeps the digits ASCII whatever the device language is.
        String seasonNumber = String.format(Locale.US, "%02d", seasons.get(position).getSequenceId());
        seasonsViewHolder.recyclerviewRowSeasonBinding.setSeasonNumber(seasonNumber);

        // Matches on sequence id: with current = 2, the season whose sequence id is 2 is
        // highlighted, wherever it sits in the list.
        final boolean landSeason = seasons.get(position).getSequenceId() == current ? true : false;
        seasonsViewHolder.recyclerviewRowSeasonBinding.setIndicator(landSeason);

        // Toggle indicator if season is selected
        if (landSeason) {
            setIndicatorAndTextColor(seasonsViewHolder);
        } else {
            // Both branches set the indicator and text color, so a recycled row that was
            // highlighted earlier is reset.
            seasonsViewHolder.recyclerviewRowSeasonBinding.ivIndicator.setVisibility(View.GONE);
            seasonsViewHolder.recyclerviewRowSeasonBinding.tvSeasonNumber.setTextColor(context.getResources().getColor(R.color.colorWhite, null));
        }

        seasonsViewHolder.recyclerviewRowSeasonBinding.setCallback(new HSSSeasonsItemCallback() {
            @Override
            public void onSeasonItemClicked() {
                // Forwards the position captured at bind time; the callback is called without a
                // null check, so it must be set first.
                callback.onSeasonsClicked(position);
            }
        });

        // Applied last, so the number, indicator flag and callback set above all reach the views
        // in this frame.
        seasonsViewHolder.recyclerviewRowSeasonBinding.executePendingBindings();
    }

    /**
     * Uses the same colorFF resource for the indicator background and the season number text.
     */
    private void setIndicatorAndTextColor(SeasonsViewHolder seasonsViewHolder) {
        int indicatorColor = context.getColor(R.color.colorFF);
        seasonsViewHolder.recyclerviewRowSeasonBinding.ivIndicator.setBackgroundResource(R.color.colorFF);
        seasonsViewHolder.recyclerviewRowSeasonBinding.tvSeasonNumber.setTextColor(indicatorColor);
    }

    public class SeasonsViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerviewRowSeasonBinding recyclerviewRowSeasonBinding;

        public SeasonsViewHolder(RecyclerviewRowSeasonBinding recyclerviewRowSeasonBinding) {
            super(recyclerviewRowSeasonBinding.getRoot());
            this.recyclerviewRowSeasonBinding = recyclerviewRowSeasonBinding;
        }
    }
}
