/*
 * Lists season titles in a vertical RecyclerView, scrolled to the one whose id matches the current
 * title, and closes itself through the navigation back stack. The titles and current id come from
 * the arguments, the host is cast to MainActivity on attach, and the adapter receives all three
 * along with a click callback. A row click sends the chosen title id through
 * Utility.sendSeasonChanged and then pops this destination, just as the close button does. The
 * NavController is found only in onViewCreated, after the list is built, so dismissal works only
 * once the view exists.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.adapters.SeasonSelectorAdapter;
import com.valroto.foxfast.universal.callbacks.SeasonSelectorAdapterCallback;
import com.valroto.foxfast.universal.callbacks.SeasonSelectorFragmentCallback;
import com.valroto.foxfast.universal.databinding.FragmentSeasonSelectorBinding;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;

import java.util.ArrayList;
import java.util.List;

public class SeasonSelectorFragment extends Fragment {

    private NavController navController = null;
    private FragmentSeasonSelectorBinding fragmentSeasonSelectorBinding;
    private List<Title> currentTitles;
    private static final String TITLES = "titles";
    private static final String CURRENT_TITLE_ID = "current_title_id";
    private int titleId;
    private MainActivity activity;

    public SeasonSelectorFragment() {}

    /**
     * The titles are stored as Serializable, so the list and every Title must serialize; titleId
     * is the current title's id, used for the initial scroll and passed to the adapter.
     */
    public static SeasonSelectorFragment newInstance(ArrayList<Title> titles, int titleId) {
        SeasonSelectorFragment fragment = new SeasonSelectorFragment();
        Bundle args = new Bundle();
        args.putSerializable(TITLES, titles);
        args.putInt(CURRENT_TITLE_ID, titleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Requires the host to be a MainActivity, otherwise this cast throws ClassCastException;
        // both the adapter and the season-change call use this reference.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Unchecked cast, since the stored ArrayList comes back as a plain Serializable.
            currentTitles = (List<Title>) getArguments().getSerializable(TITLES);
            titleId = getArguments().getInt(CURRENT_TITLE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentSeasonSelectorBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_season_selector, container, false);
        // Both callbacks are final fields set at construction, so they already exist when the
        // binding and the adapter receive them here.
        fragmentSeasonSelectorBinding.setCallback(seasonSelectorFragmentCallback);
        showOnRecyclerView();
        return fragmentSeasonSelectorBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView returns; before this point navController is still null, so
        // dismissFragment must not be reached earlier.
        navController = Navigation.findNavController(view);
    }

    private void showOnRecyclerView() {

        RecyclerView rvSeasonSelector = fragmentSeasonSelectorBinding.rvSeasonSelector;

        rvSeasonSelector.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        SeasonSelectorAdapter adapter = new SeasonSelectorAdapter(activity, currentTitles, titleId);
        adapter.setCallback(seasonSelectorAdapterCallback);
        rvSeasonSelector.setAdapter(adapter);
        rvSeasonSelector.scrollToPosition(getScrollIndex());
    }

    /**
     * Linear search for the row whose title id equals titleId; for ids 10, 20, 30 and titleId 20
     * it returns 1, and with no match it falls back to the top row, 0.
     */
    private int getScrollIndex() {
        for (int i = 0; i < currentTitles.size(); i++) {
            if (titleId == currentTitles.get(i).getTitleId()) return i;
        }
        return 0;
    }

    private void dismissFragment() {
        // Pops only when the UtilityNavigation check passes; inclusive true also removes the
        // selector entry itself, returning to the destination beneath it.
        if (UtilityNavigation.checkNavigation(navController, R.id.seasonSelectorFragment))
            navController.popBackStack(R.id.seasonSelectorFragment, true);
    }

    private final SeasonSelectorFragmentCallback seasonSelectorFragmentCallback = new SeasonSelectorFragmentCallback() {
        @Override
        public void onCloseButtonClicked() {
            dismissFragment();
        }
    };

    private final SeasonSelectorAdapterCallback seasonSelectorAdapterCallback = new SeasonSelectorAdapterCallback() {
        @Override
        public void onSeasonAdapterClicked(int position) {
            // This local shadows the titleId field, which keeps its original value; position
            // indexes the same list the adapter was given.
            int titleId = currentTitles.get(position).getTitleId();
            Utility.sendSeasonChanged(activity, titleId);
            // The change is sent first, while activity is still attached, and only then is the
            // selector closed.
            dismissFragment();
        }
    };
}
