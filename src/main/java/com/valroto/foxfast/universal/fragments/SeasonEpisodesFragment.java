/*
 * Shows one EpisodesModel from the fragment arguments in the season episodes layout, binding the
 * model, the checkbox callback the model supplies and the host MainActivity. The activity does not
 * come from the arguments but is pushed in through setActivity, which must be called before
 * onCreateView so the binding receives it rather than null.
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
import com.valroto.foxfast.universal.databinding.FragmentSeasonEpisodesBinding;
import com.valroto.foxfast.universal.model.EpisodesModel;

public class SeasonEpisodesFragment extends Fragment {

    private static final String EPISODES_MODEL = "episodesModel";

    private EpisodesModel episodesModel;
    private MainActivity mainActivity;
    private FragmentSeasonEpisodesBinding binding;

    public SeasonEpisodesFragment() {}

    public static SeasonEpisodesFragment newInstance(EpisodesModel model) {
        SeasonEpisodesFragment fragment = new SeasonEpisodesFragment();
        Bundle args = new Bundle();
        args.putSerializable(EPISODES_MODEL, model);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stored only in a field, so it holds whatever the creator passed; the fragment never looks up
     * its own host.
     */
    public void setActivity(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            episodesModel = (EpisodesModel) getArguments().getSerializable(EPISODES_MODEL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_season_episodes, container, false);
        View view = binding.getRoot();

        binding.setData(episodesModel);
        // Requires arguments from newInstance: with no model, episodesModel is null and this call
        // throws NullPointerException.
        binding.setCheckBoxCallback(episodesModel.getCheckboxCallback());
        binding.setActivity(mainActivity);

        return view;
    }
}
