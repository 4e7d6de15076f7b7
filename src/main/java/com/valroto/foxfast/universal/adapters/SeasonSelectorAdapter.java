/*
 * Lists seasons as rows whose content comes from a SelectSeasonViewModel and reports which row was
 * tapped. Each bind builds a fresh view model from the full titles list, the adapter's titleId and
 * the row position, then hands it to the row's data binding with a click callback. A click
 * forwards the row's bound position to the SeasonSelectorAdapterCallback set through setCallback.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.SeasonSelectorAdapterCallback;
import com.valroto.foxfast.universal.callbacks.SelectSeasonItemCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowSeasonSelectorBinding;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.viewModels.SelectSeasonViewModel;

import java.util.List;

/**
 * SeasonSelectorAdapter
 * <p>
 * Description: Adapter for displaying the season list
 */

public class SeasonSelectorAdapter extends RecyclerView.Adapter<SeasonSelectorAdapter.SeasonSelectViewHolder> {

    /**
     * The caller's list is used directly; its size is the row count.
     */
    private final List<Title> titles;
    private final Context context;
    private SeasonSelectorAdapterCallback callback;
    /**
     * Passed unchanged to every view model, along with the row position.
     */
    private final int titleId;

    public SeasonSelectorAdapter(Context context, List<Title> titles, int titleId) {
        this.context = context;
        this.titles = titles;
        this.titleId = titleId;
    }

    /**
     * Must be set before any row is clicked, because the click handler calls it without a null
     * check.
     */
    public void setCallback(SeasonSelectorAdapterCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @NonNull
    @Override
    public SeasonSelectViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerviewRowSeasonSelectorBinding recyclerviewRowSeasonSelectorBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.recyclerview_row_season_selector, viewGroup, false);
        return new SeasonSelectViewHolder(recyclerviewRowSeasonSelectorBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull SeasonSelectViewHolder seasonSelectViewHolder, final int position) {

        // A new view model is built on every bind, so nothing from an earlier bind of this holder
        // is reused.
        SelectSeasonViewModel selectSeasonViewModel = new SelectSeasonViewModel(context, titles, titleId, position);
        seasonSelectViewHolder.bind(selectSeasonViewModel, new SelectSeasonItemCallback() {
            @Override
            public void onSeasonItemClicked() {
                // Reports the position captured when the row was bound, not one read at click
                // time.
                callback.onSeasonAdapterClicked(position);
            }
        });
    }

    public class SeasonSelectViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerviewRowSeasonSelectorBinding recyclerviewRowSeasonSelectorBinding;

        public SeasonSelectViewHolder(RecyclerviewRowSeasonSelectorBinding recyclerviewRowSeasonSelectorBinding) {
            super(recyclerviewRowSeasonSelectorBinding.getRoot());
            this.recyclerviewRowSeasonSelectorBinding = recyclerviewRowSeasonSelectorBinding;

        }

        /**
         * Sets the view model and callback, then applies them at once so a recycled row does not
         * show stale data.
         */
        public void bind(SelectSeasonViewModel selectSeasonViewModel, SelectSeasonItemCallback selectSeasonItemCallback) {
            recyclerviewRowSeasonSelectorBinding.setViewModel(selectSeasonViewModel);
            recyclerviewRowSeasonSelectorBinding.setCallback(selectSeasonItemCallback);
            recyclerviewRowSeasonSelectorBinding.executePendingBindings();
        }
    }
}
