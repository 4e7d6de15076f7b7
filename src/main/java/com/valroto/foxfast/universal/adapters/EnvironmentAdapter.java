/*
 * Lists environment names as data-bound rows and passes the position of a tapped row to an
 * EnvironmentAdapterCallback. Each row is backed by a new EnvironmentViewModel that receives the
 * whole list, the selected index fixed at construction, and the row's own position.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.EnvironmentAdapterCallback;
import com.valroto.foxfast.universal.callbacks.EnvironmentItemCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowEnvironmentBinding;
import com.valroto.foxfast.universal.viewModels.EnvironmentViewModel;

import java.util.List;

public class EnvironmentAdapter extends RecyclerView.Adapter<EnvironmentAdapter.EnvironmentViewHolder> {
    private final List<String> environments;
    private final Context context;
    /**
     * The field is final, so the selection cannot change for the life of this adapter.
     */
    private final int selectedEnvironment;
    /**
     * Must be set before any tap, because the click handler calls it without a null check.
     */
    private EnvironmentAdapterCallback callback;

    public EnvironmentAdapter(Context context, List<String> environments, int selectedEnvironment) {
        this.context = context;
        this.environments = environments;
        this.selectedEnvironment = selectedEnvironment;
    }

    public void setCallback(EnvironmentAdapterCallback environmentAdapterCallback) {
        this.callback = environmentAdapterCallback;
    }

    @Override
    public int getItemCount() {
        return environments.size();
    }

    @NonNull
    @Override
    public EnvironmentAdapter.EnvironmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        RecyclerviewRowEnvironmentBinding recyclerviewRowEnvironmentBinding = DataBindingUtil.inflate(layoutInflater, R.layout.recyclerview_row_environment, parent, false);

        return new EnvironmentViewHolder(recyclerviewRowEnvironmentBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull EnvironmentAdapter.EnvironmentViewHolder holder, final int position) {
        // The view model receives both the selected index and the position and can compare them
        // itself, so the adapter keeps no per-row state.
        holder.bind(new EnvironmentViewModel(context, environments, selectedEnvironment, position), new EnvironmentItemCallback() {
            @Override
            public void onEnvironmentItemClicked() {
                // Reports the position captured when the row was bound.
                callback.onEnvironmentAdapterClicked(position);
            }
        });
    }

    public class EnvironmentViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerviewRowEnvironmentBinding recyclerviewRowEnvironmentBinding;

        public EnvironmentViewHolder(RecyclerviewRowEnvironmentBinding recyclerviewRowEnvironmentBinding) {
            super(recyclerviewRowEnvironmentBinding.getRoot());
            this.recyclerviewRowEnvironmentBinding = recyclerviewRowEnvironmentBinding;
        }

        public void bind(EnvironmentViewModel environmentViewModel, EnvironmentItemCallback callback) {
            recyclerviewRowEnvironmentBinding.setViewModel(environmentViewModel);
            recyclerviewRowEnvironmentBinding.setCallback(callback);
            // Applies the bindings now rather than on the next frame, so a recycled row does not
            // briefly show the previous environment.
            recyclerviewRowEnvironmentBinding.executePendingBindings();
        }
    }
}
