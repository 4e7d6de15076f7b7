/*
 * Lists text filter chips and reports taps on a chip or its delete button to one registered
 * listener. The adapter keeps the caller's list by reference, so changes the caller makes and
 * clear() both act on the same list. Each chip's text has its "!-!" separator shown as " - "
 * before display. What a tap does is left to the listener, which gets the tapped view and the
 * adapter position.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;

import java.util.List;

/**
 * SearchFiltersAdapter
 * <p>
 * Description: Adapter initialized with the filters that are passed from the current fragment.
 * An action can be done (in this case delete filter) when a recycler view filter item is clicked.
 */

public class SearchFiltersAdapter extends RecyclerView.Adapter<SearchFiltersAdapter.ViewHolder> {
    /**
     * The caller's own list, not a copy; getItemCount and onBindViewHolder read it directly.
     */
    private final List<String> filters;
    private final LayoutInflater mInflater;
    private ItemClickListenerFilters mClickListener;

    public SearchFiltersAdapter(Context context, List<String> filters) {
        // Explicitly turns off stable ids, so items are identified only by position.
        setHasStableIds(false);
        this.mInflater = LayoutInflater.from(context);
        this.filters = filters;
    }

    /**
     * Empties the shared list in place and sends no change notification here.
     */
    public void clear() {
        filters.clear();
    }

    @Override
    @NonNull
    public SearchFiltersAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_search_filter, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SearchFiltersAdapter.ViewHolder holder, int position) {
        String filterText = filters.get(position);
        // Only text containing the spaced marker " !-! " is rewritten. Each "!-!" then becomes " -
        // " while the spaces around it stay, so "Year !-! 2019" is shown as "Year  -  2019" with
        // two spaces on each side.
        if (filterText.contains(" !-! ")) {
            filterText = filterText.replaceAll("!-!", " - ");
        }
        holder.filterTextView.setText(filterText);
    }


    @Override
    public int getItemCount() {
        return filters.size();
    }

    /**
     * Implemented by the owner; view tells the row apart from its delete button, and position is
     * the adapter position at tap time.
     */
    public interface ItemClickListenerFilters {
        void onItemClickFilters(View view, int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final TextView filterTextView;
        private final Button deleteFilter;

        public ViewHolder(View itemView) {
            super(itemView);
            filterTextView = itemView.findViewById(R.id.tv_filter);
            deleteFilter = itemView.findViewById(R.id.btn_delete_filter);

            // The whole row and the delete button share this handler, so both report through the
            // same listener call.
            itemView.setOnClickListener(this);
            deleteFilter.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Without a listener, taps are ignored. getAdapterPosition can be NO_POSITION (-1) if
            // the row is being removed.
            if (mClickListener != null)
                mClickListener.onItemClickFilters(view, getAdapterPosition());
        }
    }

    public void setClickListener(ItemClickListenerFilters itemClickListenerFilters) {
        this.mClickListener = itemClickListenerFilters;
    }
}
