/*
 * Lists cross-search users as data-bound rows and reports the position of a tapped row to an
 * EmulationAdapterCallback. Each row is driven by a new EmulationViewModel built from the whole
 * list and the row's position, and one position can be marked as selected through
 * setSelectedPosition.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.EmulationAdapterCallback;
import com.valroto.foxfast.universal.callbacks.EmulationItemCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowEmulationBinding;
import com.valroto.foxfast.universal.model.MemberCrossSearchUser;
import com.valroto.foxfast.universal.viewModels.EmulationViewModel;

import java.util.List;

public class EmulationAdapter extends RecyclerView.Adapter<EmulationAdapter.EmulationViewHolder> {
    private final List<MemberCrossSearchUser> memberCrossSearchUsers;
    /**
     * -1 means nothing is selected. The value is stored without a redraw, so rows show a new
     * selection only when they are next bound.
     */
    private int selectedPosition = -1;
    private final Context context;
    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private EmulationAdapterCallback callback;

    public EmulationAdapter(Context context, List<MemberCrossSearchUser> memberCrossSearchUsers) {
        this.context = context;
        this.memberCrossSearchUsers = memberCrossSearchUsers;
    }

    public void setSelectedPosition(int selectedPosition){
        this.selectedPosition = selectedPosition;
    }

    public void setCallback(EmulationAdapterCallback emulationAdapterCallback) {
        this.callback = emulationAdapterCallback;
    }

    @NonNull
    @Override
    public EmulationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        RecyclerviewRowEmulationBinding rowEmulationBinding = DataBindingUtil.inflate(layoutInflater, R.layout.recyclerview_row_emulation, parent, false);

        return new EmulationViewHolder(rowEmulationBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull EmulationViewHolder holder, final int position) {

        // A new view model is built on every bind, so selection state never carries over between
        // recycled rows.
        final EmulationViewModel emulationViewModel = new EmulationViewModel(context, memberCrossSearchUsers, position);

        emulationViewModel.setSelected(position != -1 && position == selectedPosition);

        holder.bind(emulationViewModel, new EmulationItemCallback() {
            @Override
            public void onEmulationItemClicked() {
                emulationViewModel.setSelected(true);
                // The view model is marked selected before the position captured at bind time is
                // reported. Other rows stay as they were bound until the list is refreshed.
                EmulationAdapter.this.callback.onEmulationAdapterClicked(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return memberCrossSearchUsers.size();
    }

    public class EmulationViewHolder extends RecyclerView.ViewHolder {

        private final RecyclerviewRowEmulationBinding recyclerviewRowEmulationBinding;

        public EmulationViewHolder(RecyclerviewRowEmulationBinding recyclerviewRowEmulationBinding) {
            super(recyclerviewRowEmulationBinding.getRoot());
            this.recyclerviewRowEmulationBinding = recyclerviewRowEmulationBinding;
        }

        public void bind(EmulationViewModel emulationViewModel, EmulationItemCallback callback) {
            recyclerviewRowEmulationBinding.setViewModel(emulationViewModel);
            recyclerviewRowEmulationBinding.setCallback(callback);
            // Applies the new model and callback right away rather than on the next frame, so a
            // recycled row never briefly shows the previous user's values.
            recyclerviewRowEmulationBinding.executePendingBindings();
        }
    }
}
