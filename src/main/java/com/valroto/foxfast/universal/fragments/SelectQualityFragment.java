/*
 * Dialog that lists download quality options in a vertical RecyclerView. Tapping a row passes its
 * position to a QualityViewModel scoped to the host activity and then closes the dialog, while the
 * close button just closes it without a selection.
 */
package com.valroto.foxfast.universal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.adapters.SelectQualityAdapter;
import com.valroto.foxfast.universal.callbacks.SelectQualityAdapterCallback;
import com.valroto.foxfast.universal.callbacks.SelectQualityFragmentCallback;
import com.valroto.foxfast.universal.databinding.FragmentSelectQualityBinding;
import com.valroto.foxfast.universal.viewModels.QualityViewModel;

public class SelectQualityFragment extends DialogFragment {
    private FragmentSelectQualityBinding fragmentSelectQualityBinding;
    private QualityViewModel qualityViewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the host and any other fragment asking the same provider get
        // this instance and can see the selection.
        qualityViewModel = new ViewModelProvider(getActivity()).get(QualityViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated on every call, and the close callback is bound before the root is
        // returned.
        fragmentSelectQualityBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_quality, container, false);
        fragmentSelectQualityBinding.setCallback(selectQualityFragmentCallback);
        showOnRecyclerView();
        return fragmentSelectQualityBinding.getRoot();
    }

    private void showOnRecyclerView() {
        RecyclerView rvDownloadQualityOptions = fragmentSelectQualityBinding.rvDownloadQualityOptions;
        rvDownloadQualityOptions.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // No item list is passed here; the fragment only wires the click callback.
        SelectQualityAdapter adapter = new SelectQualityAdapter(getContext());
        adapter.setCallback(selectQualityAdapterCallback);
        rvDownloadQualityOptions.setAdapter(adapter);
    }

    private final SelectQualityFragmentCallback selectQualityFragmentCallback = new SelectQualityFragmentCallback() {
        @Override
        public void onCloseButtonClicked() {
            // dismissAllowingStateLoss still dismisses after the host has saved its state, where
            // dismiss would throw.
            dismissAllowingStateLoss();
        }
    };

    private final SelectQualityAdapterCallback selectQualityAdapterCallback = new SelectQualityAdapterCallback() {
        @Override
        public void onQualityAdapterClicked(int position) {

            // The choice is stored before dismissing; position is the adapter row index handed to
            // the callback.
            qualityViewModel.select(position);
            dismissAllowingStateLoss();

        }
    };

}
