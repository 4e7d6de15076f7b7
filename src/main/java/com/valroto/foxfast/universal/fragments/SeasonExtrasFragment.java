/*
 * Binds one ExtrasModel from the fragment arguments, together with the MainActivity given through
 * setActivity, to the season extras layout. The binding is local to onCreateView and is not kept,
 * so nothing here updates the view after creation, and setActivity has to run before the view is
 * created for the layout to see the activity.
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
import com.valroto.foxfast.universal.databinding.FragmentSeasonExtrasBinding;
import com.valroto.foxfast.universal.model.ExtrasModel;

public class SeasonExtrasFragment extends Fragment {

    private static final String EXTRAS_MODEL = "extrasModel";

    private MainActivity mainActivity;
    private ExtrasModel extrasModel;

    public SeasonExtrasFragment() {}

    public static SeasonExtrasFragment newInstance(ExtrasModel model) {
        SeasonExtrasFragment fragment = new SeasonExtrasFragment();
        Bundle args = new Bundle();
        // ExtrasModel must be Serializable for putSerializable; onCreate reads it back using the
        // same key.
        args.putSerializable(EXTRAS_MODEL, model);
        fragment.setArguments(args);
        return fragment;
    }

    public void setActivity(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            extrasModel = (ExtrasModel) getArguments().getSerializable(EXTRAS_MODEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToParent is false because the fragment manager attaches the root to the container.
        FragmentSeasonExtrasBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_season_extras, container, false);
        View view = binding.getRoot();
        binding.setData(extrasModel);
        binding.setActivity(mainActivity);
        return view;
    }
}
