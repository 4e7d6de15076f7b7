/*
 * Shows a list of recent search strings, one text row each with a delete button. The row itself
 * and its delete button report to the same ItemClickListener, which receives the tapped view and
 * the adapter position, so the listener tells the two apart by the view. The list can be swapped
 * with updateRecentSearches, which notifies nothing.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;

import java.util.ArrayList;
import java.util.List;

public class RecentSearchesAdapter extends RecyclerView.Adapter<RecentSearchesAdapter.ViewHolder> {

    private List<String> recentSearches = new ArrayList<>();
    private final LayoutInflater mInflater;
    private ItemClickListener mClickListener;

    /**
     * Stable ids are switched off, so rows are matched by position only.
     */
    public RecentSearchesAdapter(Context context, List<String> recentSearches) {
        this.setHasStableIds(false);
        this.mInflater = LayoutInflater.from(context);
        this.recentSearches = recentSearches;
    }

    /**
     * Clears the current list in place, which can empty the list the caller passed in earlier,
     * then adopts the new list; no notify call is made, so the caller has to redraw.
     */
    public void updateRecentSearches(List<String> recentSearches) {
        this.recentSearches.clear();
        this.recentSearches = recentSearches;
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return recentSearches.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_row_recent_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String searchText = recentSearches.get(position);
        holder.recentSearch.setText(searchText);
    }

    /**
     * Each holder is its own click listener for both the whole row and the delete button, and it
     * forwards the current adapter position.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView recentSearch;
        public Button deleteRecentSearch;

        public ViewHolder(View itemView) {
            super(itemView);
            recentSearch = itemView.findViewById(R.id.tv_search);
            deleteRecentSearch = itemView.findViewById(R.id.btn_delete_search);
            itemView.setOnClickListener(this);
            deleteRecentSearch.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Taps made before a listener is set are ignored, and a holder in mid-update can
            // report NO_POSITION.
            if (mClickListener != null) mClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    // allows clicks events to be caught
    public void setClickListener(ItemClickListener itemClickListener) {
        this.mClickListener = itemClickListener;
    }

    // notified when a row or its delete button is clicked
    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }
}
