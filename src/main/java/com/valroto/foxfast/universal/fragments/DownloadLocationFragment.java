/*
 * Dialog that lists download storage locations in a vertical RecyclerView backed by
 * DownloadLocationAdapter. The fragment registers itself as the adapter's click listener. Tapping
 * a row dismisses the dialog and passes the row's position to the callback that was set through
 * setCallback. The close button only dismisses the dialog, and the callback is not called.
 */
package com.valroto.foxfast.universal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.adapters.DownloadLocationAdapter;
import com.valroto.foxfast.universal.callbacks.DownloadLocationCallback;

public class DownloadLocationFragment extends DialogFragment implements DownloadLocationAdapter.ItemClickListener {

    /**
     * Kept only in this field and not in the arguments, so it must be set before the dialog is
     * shown.
     */
    private DownloadLocationCallback callback;

    // UI Elements
    private Button closeButton;
    private RecyclerView recyclerView;

    // Members
    private View view;
    private DownloadLocationAdapter adapter;

    public void setCallback(DownloadLocationCallback callback){
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_download_location, container, false);
        registerUIElements();
        configureRecyclerView();
        setListeners();
        return view;
    }

    // Initialise
    private void registerUIElements() {
        closeButton = view.findViewById(R.id.btn_close_button);
        recyclerView = view.findViewById(R.id.rv_download_location);
    }

    private void configureRecyclerView() {
        // set up the RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new DownloadLocationAdapter(getContext());
        // Routes row taps from the adapter to onItemClick below.
        adapter.setClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    private void setListeners() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without reporting a choice, so the stored location stays unchanged.
                dismiss();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Dismisses first and then reports the choice; position is the adapter row index, which
        // the caller reads as 0 for internal storage and 1 for the SD card.
        dismiss();
        callback.onDownloadLocationSelected(position);
    }
}
