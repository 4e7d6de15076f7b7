/*
 * Shows the episode list inside the player and highlights the current episode. The list and the
 * current title are swapped in through setEpisodes and setCurrentTitle. On each bind,
 * setBorderAndTextColor compares the row's Title against mCurrentTitle. Play clicks are forwarded
 * by row position to the HSSPlayerEpisodesCallback given through setCallback.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.HSSEpisodesItemCallback;
import com.valroto.foxfast.universal.callbacks.HSSPlayerEpisodesCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowEpisodeBinding;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.utilities.Utility;

import java.util.List;

public class EpisodesPlayerAdapter extends RecyclerView.Adapter<EpisodesPlayerAdapter.EpisodesViewHolder> {

    private List<Title> episodes;
    private final Context context;
    /**
     * Must be set before any play button is clicked, because the row callbacks call it without a
     * null check.
     */
    private HSSPlayerEpisodesCallback callback;
    /**
     * Compared by title id on each bind. Changing it does not notify the adapter, so the highlight
     * only moves on rows that are rebound afterwards.
     */
    private Title mCurrentTitle;

    public void setCurrentTitle(Title currentTitle) {
        this.mCurrentTitle = currentTitle;
    }

    public EpisodesPlayerAdapter(Context context, List<Title> episodes) {
        this.context = context;
        this.episodes = episodes;
    }

    /**
     * Replaces the list reference and redraws every row with notifyDataSetChanged, since no
     * per-item difference is computed.
     */
    public void setEpisodes(List<Title> episodes) {
        this.episodes = episodes;
        notifyDataSetChanged();
    }

    public void setCallback(HSSPlayerEpisodesCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public EpisodesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerviewRowEpisodeBinding recyclerviewRowEpisodeBinding
                = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.recyclerview_row_episode, parent, false);
        return new EpisodesViewHolder(recyclerviewRowEpisodeBinding);
    }

    @Override
    public void onBindViewHolder(EpisodesViewHolder holder, final int position) {
        // Every bind applies either the selected or the plain styling in full, because recycled
        // holders would otherwise keep the border or colors of the row they showed before.
        final Title screener = episodes.get(position);
        setBorderAndTextColor(holder, screener);
        holder.recyclerviewRowEpisodeBinding.setScreener(screener);
        // The position is captured at bind time, and the click passes that index, not the Title,
        // to the outer callback.
        holder.recyclerviewRowEpisodeBinding.setCallback(new HSSEpisodesItemCallback() {
            @Override
            public void onPlayButtonClicked() {
                callback.onPlayButtonClicked(position);
            }
        });
        holder.recyclerviewRowEpisodeBinding.executePendingBindings();
    }

    private void setBorderAndTextColor(EpisodesViewHolder holder, Title screener) {
        // A row is selected when a current title exists and its title id equals this row's. With
        // no current title set, every row gets the plain style.
        if (mCurrentTitle != null && mCurrentTitle.getTitleId() == screener.getTitleId()) {
            int selectedColor = context.getColor(R.color.colorFF);
            holder.recyclerviewRowEpisodeBinding.rlImageView.setBackgroundResource(R.drawable.background_border);
            holder.recyclerviewRowEpisodeBinding.tvPrimaryTitle.setTextColor(selectedColor);
            holder.recyclerviewRowEpisodeBinding.tvSecondaryTitle.setTextColor(selectedColor);
        } else {
            // Resource id 0 removes the border background, and -1 is the color int with all bits
            // set, opaque white.
            holder.recyclerviewRowEpisodeBinding.rlImageView.setBackgroundResource(0);
            holder.recyclerviewRowEpisodeBinding.tvPrimaryTitle.setTextColor(-1);
            holder.recyclerviewRowEpisodeBinding.tvSecondaryTitle.setTextColor(-1);
        }
    }

    public class EpisodesViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerviewRowEpisodeBinding recyclerviewRowEpisodeBinding;

        /**
         * Fonts and snipe images are the same for every row, so they are set once per holder here
         * instead of on each bind.
         */
        public EpisodesViewHolder(RecyclerviewRowEpisodeBinding recyclerviewRowEpisodeBinding) {
            super(recyclerviewRowEpisodeBinding.getRoot());
            this.recyclerviewRowEpisodeBinding = recyclerviewRowEpisodeBinding;
            setupFonts();
            setupSnipes();
        }

        private void setupFonts() {
            TextView tvPrimaryTitle = recyclerviewRowEpisodeBinding.tvPrimaryTitle;
            TextView tvSecondaryTitle = recyclerviewRowEpisodeBinding.tvSecondaryTitle;
            tvPrimaryTitle.setTypeface(Utility.getDemiFont(context));
            tvSecondaryTitle.setTypeface(Utility.getBkFont(context));
        }

        private void setupSnipes() {
            recyclerviewRowEpisodeBinding.snipeRecentlyWatched.setImageResource(R.drawable.watched_small_snipe);
            recyclerviewRowEpisodeBinding.ivOtherVersionsSnipeEpisodes.setImageResource(R.drawable.otherversionsavailable_small_snipe);
            recyclerviewRowEpisodeBinding.ivOnlineCutSnipeEpisodes.setImageResource(R.drawable.onlinecut_small_snipe);
            recyclerviewRowEpisodeBinding.ivNonfinalCutSnipeEpisodes.setImageResource(R.drawable.onlinecut_small_snipe);
        }

        public ViewDataBinding getBinding() {
            return recyclerviewRowEpisodeBinding;
        }
    }
}
