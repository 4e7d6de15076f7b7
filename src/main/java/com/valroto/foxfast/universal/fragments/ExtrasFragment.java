/*
 * Shows an ExtrasModel by binding it, together with the host MainActivity, to a data-bound layout;
 * newInstance stores the model serialized in the arguments, onCreate reads it back, and
 * setActivity must be called before the view is created.
 */
package com.valroto.foxfast.universal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.databinding.FragmentExtrasBinding;
import com.valroto.foxfast.universal.model.ExtrasModel;

public class ExtrasFragment extends Fragment {

    private static final String EXTRAS_MODEL = "extrasModel";

    FragmentExtrasBinding binding;
    private MainActivity mainActivity;
    private ExtrasModel extrasModel;

    public ExtrasFragment() {
        //empty constructor
    }

    /**
     * The model travels through the arguments bundle as a Serializable, so it is available again
     * in onCreate when the fragment is recreated.
     */
    public static ExtrasFragment newInstance(ExtrasModel extrasModelList) {
        ExtrasFragment fragment = new ExtrasFragment();
        Bundle args = new Bundle();
        args.putSerializable(EXTRAS_MODEL, extrasModelList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The activity is held only in this field, not in the arguments, so after the fragment is
     * recreated it is null until setActivity is called again.
     */
    public void setActivity(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the model stays null and onCreateView binds null as the data.
        if (getArguments() != null) {
            extrasModel = (ExtrasModel) getArguments().getSerializable(EXTRAS_MODEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_extras, container, false);
        View rootView = binding.getRoot();
        binding.setData(extrasModel);
        binding.setActivity(mainActivity);
        return rootView;
    }
}
