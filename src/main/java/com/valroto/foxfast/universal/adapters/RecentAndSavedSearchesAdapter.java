/*
 * Shows recent, saved and global search entries as data-bound rows and sends row taps to a
 * SearchSmartFragmentCallback. Each row's binding gets its own RecentAndSavedSearchItemCallback,
 * which uses the SearchItem's integer type to choose the recent, saved or global handler.
 * setCallback has to be called before any row is tapped, because the row handlers call the
 * callback directly.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.RecentAndSavedSearchItemCallback;
import com.valroto.foxfast.universal.callbacks.SearchSmartFragmentCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowSearchesBinding;
import com.valroto.foxfast.universal.model.SearchItem;

import java.util.List;

public class RecentAndSavedSearchesAdapter extends RecyclerView.Adapter<RecentAndSavedSearchesAdapter.RecentAndSavedSearchesViewHolder> {

    private List<SearchItem> searchItems;
    private final Context context;
    private SearchSmartFragmentCallback callback;

    public RecentAndSavedSearchesAdapter(Context context, List<SearchItem> searchItems) {
        this.context = context;
        this.searchItems = searchItems;
    }

    /**
     * Replaces the list reference and redraws every row, since it does not report which items
     * changed.
     */
    public void setSearchItems(List<SearchItem> searchItems) {
        this.searchItems = searchItems;
        notifyDataSetChanged();
    }

    public void setCallback(SearchSmartFragmentCallback callback) {
        this.callback = callback;
    }

    /**
     * Empties the list this adapter holds, which can be the caller's own list, and does not notify
     * the RecyclerView.
     */
    public void clear() {
        searchItems.clear();
    }

    @Override
    public int getItemCount() {
        return searchItems.size();
    }

    @Override
    public RecentAndSavedSearchesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerviewRowSearchesBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        R.layout.recyclerview_row_searches,
                        parent,
                        false);

        return new RecentAndSavedSearchesViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final RecentAndSavedSearchesViewHolder holder, final int position) {

        // The position captured here is the one passed to the callback when this row is later
        // tapped.
        final SearchItem searchItem = searchItems.get(position);

        holder.recyclerviewRowSearchesBinding.setSearchItem(searchItem);
        holder.recyclerviewRowSearchesBinding.executePendingBindings();
        holder.recyclerviewRowSearchesBinding.setCallback(new RecentAndSavedSearchItemCallback() {
            @Override
            public void onRowClicked() {
                // Type 4 is reported as a global item and type 2 as a recent one; every other
                // type, including 0, goes to the saved handler.
                if (searchItem.getType() == 4) {
                    callback.onItemGlobalClicked(position);
                } else if (searchItem.getType() == 2) {
                    callback.onItemRecentClicked(position);
                } else {
                    callback.onItemSavedClicked(position);
                }
            }

            @Override
            public void onClearAllSearchesClicked() {
                // Only type 0 clears all recent searches; every other type clears all saved
                // searches.
                if (searchItem.getType() == 0) {
                    callback.onClearAllRecentClicked();
                } else {
                    callback.onClearAllSavedClicked();
                }
            }

            @Override
            public void onDeleteRecentOrSavedSearchClicked() {
                // Type 2 deletes a recent search and every other type deletes a saved one.
                if (searchItem.getType() == 2) {
                    callback.onDeleteRecentClicked(position);
                } else {
                    callback.onDeleteSavedClicked(position);
                }
            }
        });
    }


    /**
     * Holds the generated binding so that each bind can set its item and callback without looking
     * views up again.
     */
    public class RecentAndSavedSearchesViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerviewRowSearchesBinding recyclerviewRowSearchesBinding;

        public RecentAndSavedSearchesViewHolder(RecyclerviewRowSearchesBinding recyclerviewRowSearchesBinding) {
            super(recyclerviewRowSearchesBinding.getRoot());
            this.recyclerviewRowSearchesBinding = recyclerviewRowSearchesBinding;
        }

        public ViewDataBinding getBinding() {
            return recyclerviewRowSearchesBinding;
        }

    }

}
