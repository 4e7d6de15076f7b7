/*
 * Shows exactly three quality rows, each described by a SelectQualityViewModel set up from its
 * position. The row's data binding gets the view model and a click callback that forwards the row
 * position to SelectQualityAdapterCallback. No list is held: the row count is fixed, and what each
 * of positions 0, 1 and 2 shows is decided by the view model's setup.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.SelectQualityAdapterCallback;
import com.valroto.foxfast.universal.callbacks.SelectQualityItemCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowQualityBinding;
import com.valroto.foxfast.universal.viewModels.SelectQualityViewModel;

public class SelectQualityAdapter extends RecyclerView.Adapter<SelectQualityAdapter.QualityViewHolder> {

    private final Context context;
    /**
     * Set through setCallback and called on every row click without a null check, so it has to be
     * set before the list is shown.
     */
    private SelectQualityAdapterCallback callback;

    public SelectQualityAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(SelectQualityAdapterCallback callback) {
        this.callback = callback;
    }

    @NonNull
    @Override
    public QualityViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerviewRowQualityBinding recyclerviewRowQualityBinding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.recyclerview_row_quality, viewGroup, false);
        return new QualityViewHolder(recyclerviewRowQualityBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull QualityViewHolder qualityViewHolder, final int position) {
        // A fresh view model for each bind; setup(position) alone decides what the row displays.
        SelectQualityViewModel selectQualityViewModel = new SelectQualityViewModel(context);
        selectQualityViewModel.setup(position);

        qualityViewHolder.bind(selectQualityViewModel, new SelectQualityItemCallback() {
            @Override
            public void onQualityItemClicked() {
                // Reports the position captured when the row was bound, 0 to 2.
                callback.onQualityAdapterClicked(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three whatever the context, so positions 0, 1 and 2 are the
        // only ones bound.
        return 3;
    }

    public class QualityViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerviewRowQualityBinding recyclerviewRowQualityBinding;

        public QualityViewHolder(RecyclerviewRowQualityBinding recyclerviewRowQualityBinding) {
            super(recyclerviewRowQualityBinding.getRoot());
            this.recyclerviewRowQualityBinding = recyclerviewRowQualityBinding;
        }

        /**
         * Sets the view model and the click callback, then applies them at once so a recycled row
         * does not show its previous quality.
         */
        public void bind(SelectQualityViewModel selectQualityViewModel, SelectQualityItemCallback selectQualityItemCallback) {
            recyclerviewRowQualityBinding.setViewModel(selectQualityViewModel);
            recyclerviewRowQualityBinding.setCallback(selectQualityItemCallback);
            recyclerviewRowQualityBinding.executePendingBindings();
        }
    }


}
