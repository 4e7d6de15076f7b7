/*
 * Shows a dialog with a list of options for one title and its asset, and routes a tapped option to
 * the matching destination. The title, asset and entry-point flags are read from the arguments in
 * onCreate. Completed downloads, the download queue and the one current download are gathered into
 * a list of asset ids that the adapter shares. Each change from the observers refills that list
 * and redraws the adapter. A click closes the dialog and then navigates through the NavController,
 * which is taken from the parent fragment's view in onCreateView.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.adapters.SnowmanAdapter;
import com.valroto.foxfast.universal.asyncTaskCallbacks.GetDownloadCallback;
import com.valroto.foxfast.universal.callbacks.SnowmanAdapterCallback;
import com.valroto.foxfast.universal.callbacks.SnowmanFragmentCallback;
import com.valroto.foxfast.universal.databinding.FragmentSnowmanBinding;
import com.valroto.foxfast.universal.model.Asset;
import com.valroto.foxfast.universal.model.DownloadModelLite;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;
import com.valroto.foxfast.universal.viewModels.DownloadViewModel;
import com.valroto.foxfast.universal.viewModels.MyListViewModel;
import com.valroto.foxfast.universal.viewModels.SnowmanFragmentViewModel;

import java.util.ArrayList;
import java.util.List;

public class SnowmanFragment extends DialogFragment {

    /**
     * Argument keys shared by newInstance and onCreate; TITLE and ASSET are also reused as keys in
     * the bundle that createBundle builds for the downloads destination.
     */
    private static final String TITLE = "title";
    private static final String ASSET = "asset";
    private static final String IS_RECENTLY_VIEWED = "recently_viewed";
    private static final String IS_FROM_MY_LIST = "myList";
    private static final String IS_CHILD = "child";
    private FragmentSnowmanBinding fragmentSnowmanBinding;
    private Title title;
    private Asset asset;
    /**
     * Handed by reference to the adapter in showOnRecyclerView and never reassigned, so the
     * adapter always reads the latest ids after a refresh.
     */
    private List<Integer> existingDownloadsAndQueue = new ArrayList<>();
    private MainActivity activity;
    /**
     * Stays null until the getDownloadingTitle callback delivers; while null it adds nothing to
     * the id list.
     */
    private DownloadModelLite currentDownload;
    /**
     * A key missing from the arguments reads back as false, so these flags default to false.
     */
    private boolean isRecentlyViewed, isFromMyList, isChild;
    private MyListViewModel myListViewModel;

    /**
     * Bound into the layout in bind(). dismissAllowingStateLoss avoids the exception plain dismiss
     * throws once the host's state has been saved.
     */
    private SnowmanFragmentCallback snowmanFragmentCallback = new SnowmanFragmentCallback() {
        @Override
        public void onCloseButtonClicked() {
            dismissAllowingStateLoss();
        }

    };
    /**
     * Null until onCreateView runs; every navigate helper depends on it being set there.
     */
    private NavController navController = null;


    public SnowmanFragment() {
    }

    /**
     * Writes only the title, asset and recently-viewed keys, so dialogs built here always read
     * isFromMyList and isChild as false. A null isFromRecentlyViewed reads back as false through
     * getBoolean.
     */
    public static SnowmanFragment newInstance(Title title, Asset asset, Boolean isFromRecentlyViewed) {
        SnowmanFragment fragment = new SnowmanFragment();
        Bundle args = new Bundle();
        args.putSerializable(TITLE, title);
        args.putSerializable(ASSET, asset);
        args.putSerializable(IS_RECENTLY_VIEWED, isFromRecentlyViewed);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cast throws if the host is not MainActivity. onCreate needs this field for the
        // activity-scoped MyListViewModel, which relies on onAttach running before onCreate.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Observers use the fragment, not its view, as lifecycle owner, so they can fire before
        // onCreateView; refreshExistingDownloads tolerates the missing binding.
        DownloadViewModel downloadViewModel = new ViewModelProvider(this).get(DownloadViewModel.class);
        downloadViewModel.getCompletedDownloads().observe(this, new Observer<List<DownloadModelLite>>() {
            @Override
            public void onChanged(List<DownloadModelLite> downloadModelLites) {
                downloads = downloadModelLites;
                refreshExistingDownloads();
            }
        });

        downloadViewModel.getDownloadsQueue().observe(this, new Observer<List<DownloadModelLite>>() {
            @Override
            public void onChanged(List<DownloadModelLite> downloadModelLites) {
                downloadsQueue = downloadModelLites;
                refreshExistingDownloads();
            }
        });

        // One-shot fetch of the download in progress; its result feeds the same refresh as the two
        // observers.
        downloadViewModel.getDownloadingTitle(new GetDownloadCallback() {
            @Override
            public void onDownloadFetched(DownloadModelLite downloadModelLite) {
                setCurrentDownload(downloadModelLite);
            }
        });

        // Scoped to the activity, so a setRemoved(true) from this dialog reaches whatever else
        // obtains MyListViewModel from that activity.
        myListViewModel = new ViewModelProvider(activity).get(MyListViewModel.class);

        if (getArguments() != null) {
            title = (Title) getArguments().getSerializable(TITLE);
            asset = (Asset) getArguments().getSerializable(ASSET);
            isRecentlyViewed = getArguments().getBoolean(IS_RECENTLY_VIEWED);
            isFromMyList = getArguments().getBoolean(IS_FROM_MY_LIST);
            isChild = getArguments().getBoolean(IS_CHILD);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Ids are first taken from whatever the observers have delivered by the time the view is
        // created, and refreshed whenever they deliver again. The list is cleared and refilled
        // rather than replaced, so the adapter keeps the same instance.
        grabAssetsIdOfExistingDownloadsAndQueue();
        fragmentSnowmanBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_snowman, container, false);
        bind();
        showOnRecyclerView();
        setupFonts();
        // Needs a parent fragment that has a view. The controller is found from the parent's view,
        // so this dialog must be shown as a child fragment.
        navController = Navigation.findNavController(getParentFragment().getView());
        return fragmentSnowmanBinding.getRoot();
    }

    private void bind() {
        // Built directly rather than through a ViewModelProvider, so each view creation gets a
        // fresh instance.
        SnowmanFragmentViewModel snowmanFragmentViewModel = new SnowmanFragmentViewModel(title, asset);
        fragmentSnowmanBinding.setViewModel(snowmanFragmentViewModel);
        fragmentSnowmanBinding.setCallback(snowmanFragmentCallback);
        fragmentSnowmanBinding.executePendingBindings();
    }

    private List<DownloadModelLite> downloads = new ArrayList<>();
    private List<DownloadModelLite> downloadsQueue = new ArrayList<>();

    private SnowmanAdapterCallback snowmanAdapterCallback = new SnowmanAdapterCallback() {
        @Override
        public void onSnowmanAdapterClicked(int position) {
            // The dialog is dismissed before navigating; navController was captured earlier, so it
            // stays usable after dismissal.
            dismissAllowingStateLoss();
            // When the asset is a trailer, every position leads to the downloads screen. Otherwise
            // the meaning of a position depends on the entry point, with recently viewed checked
            // first.
            if (!getIsTrailer()) {
                if (isRecentlyViewed) {
                    // Recently viewed, episode with a parent: position 0 opens the episode details
                    // and position 1 opens the parent's season details. For a non-episode,
                    // position 1 goes to downloads, as does any higher position.
                    if (position == 0) {
                        navigateToEpisodeTitleDetailsFragment(title.getTitleId());
                    } else if (position == 1) {
                        if (title.isEpisode()) {
                            if (title.getParent() != null) {
                                navigateToSeasonDetailsFragment(title.getParent().getTitleId());
                            }
                        } else {
                            navigateToDownloadsFragment(title, asset, false);
                        }
                    } else {
                        navigateToDownloadsFragment(title, asset, false);
                    }
                } else if (isFromMyList && !isChild) {
                    // My list, non-child: position 0 opens episode details for feature-like titles
                    // and season details otherwise; 1 flags removal; 2 and above go to downloads
                    // with season set to true.
                    if (position == 0) {
                        if (title.isFeatureish()) {
                            navigateToEpisodeTitleDetailsFragment(title.getTitleId());
                        } else {
                            navigateToSeasonDetailsFragment(title.getTitleId());
                        }
                    } else if (position == 1) {
                        myListViewModel.setRemoved(true);
                    } else {
                        navigateToDownloadsFragment(title, asset, true);
                    }
                } else {
                    if (position == 0) {
                        navigateToEpisodeTitleDetailsFragment(title.getTitleId());
                    } else {
                        navigateToDownloadsFragment(title, asset, false);
                    }
                }
            } else {
                navigateToDownloadsFragment(title, asset, false);
            }

        }

    };

    /**
     * The trailer flag and the shared id list go in through the constructor, and the entry-point
     * flags are set afterwards, all before the adapter is attached.
     */
    private void showOnRecyclerView() {
        RecyclerView rvSnowmanOptions = fragmentSnowmanBinding.rvSnowmanOptions;
        rvSnowmanOptions.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        SnowmanAdapter snowmanAdapter = new SnowmanAdapter(getContext(), title, getIsTrailer(), existingDownloadsAndQueue);
        snowmanAdapter.setCallback(snowmanAdapterCallback);
        snowmanAdapter.setFromRecentlyViewed(isRecentlyViewed);
        snowmanAdapter.setFromMyList(isFromMyList);
        snowmanAdapter.setChild(isChild);
        rvSnowmanOptions.setAdapter(snowmanAdapter);
    }

    private void setCurrentDownload(DownloadModelLite downloadModelLite) {
        currentDownload = downloadModelLite;
        refreshExistingDownloads();
    }

    private void grabAssetsIdOfExistingDownloadsAndQueue() {
        // Collects asset ids of completed, queued and current downloads to check if the same download already exists
        if (!existingDownloadsAndQueue.isEmpty()) {
            existingDownloadsAndQueue.clear();
        }
        List<DownloadModelLite> downloadModelLites = new ArrayList<>();
        downloadModelLites.addAll(downloads);
        downloadModelLites.addAll(downloadsQueue);
        if (currentDownload != null) {
            downloadModelLites.add(currentDownload);
        }
        // Ids are appended in the order completed, queued, current. Nothing removes duplicates, so
        // an asset that is both queued and current appears twice.
        for (int i = 0; i < downloadModelLites.size(); i++) {
            existingDownloadsAndQueue.add(downloadModelLites.get(i).getAssetId());
        }
    }

    private void refreshExistingDownloads() {
        grabAssetsIdOfExistingDownloadsAndQueue();
        // Observers and the callback can fire before the binding or adapter exists; in that case
        // only the id list is refilled. A full notifyDataSetChanged is used because the adapter
        // gets no item-level change data.
        if (fragmentSnowmanBinding != null && fragmentSnowmanBinding.rvSnowmanOptions.getAdapter() != null) {
            fragmentSnowmanBinding.rvSnowmanOptions.getAdapter().notifyDataSetChanged();
        }
    }

    private void setupFonts() {
        TextView tvPrimaryText = fragmentSnowmanBinding.tvPrimaryText;
        TextView tvSecondaryText = fragmentSnowmanBinding.tvSecondaryText;
        TextView tvOptionalText = fragmentSnowmanBinding.tvOptionalText;

        tvPrimaryText.setTypeface(Utility.getDemiFont(activity));
        tvSecondaryText.setTypeface(Utility.getBkFont(activity));
        tvOptionalText.setTypeface(Utility.getBkFont(activity));
    }

    private boolean getIsTrailer() {
        // A trailer means an asset is present and carries a name; a null asset or a null name
        // counts as a non-trailer.
        return asset != null && asset.getAssetName() != null;
    }

    /**
     * With a title, the bundle carries title, asset and the season flag and ignores titleId.
     * Without one, it carries only titleId. For example, navigateToSeasonDetailsFragment(42)
     * yields just titleId 42, while the downloads path passes -1, which is never written.
     */
    private Bundle createBundle(Title title, Asset asset, int titleId, boolean season) {
        Bundle bundle = new Bundle();
        if (title != null) {
            bundle.putSerializable(TITLE, title);
            bundle.putSerializable(ASSET, asset);
            bundle.putBoolean("season", season);
        } else {
            bundle.putInt("titleId", titleId);
        }
        return bundle;
    }

    private void navigateToSeasonDetailsFragment(int titleId) {
        // Navigation happens only when UtilityNavigation.checkNavigation accepts this controller
        // for the snowmanFragment destination; otherwise the click simply closes the dialog.
        if (UtilityNavigation.checkNavigation(navController, R.id.snowmanFragment)) {
            navController.navigate(R.id.action_snowmanFragment_to_seasonTitleDetailsFragment, createBundle(null, null, titleId, false));
        }
    }

    private void navigateToEpisodeTitleDetailsFragment(int titleId) {
        if (UtilityNavigation.checkNavigation(navController, R.id.snowmanFragment)) {
            navController.navigate(R.id.action_snowmanFragment_to_episodeTitleDetailsFragment, createBundle(null, null, titleId, false));
        }
    }

    private void navigateToDownloadsFragment(Title title, Asset asset, boolean season) {
        if (UtilityNavigation.checkNavigation(navController, R.id.snowmanFragment)) {
            // The season flag is true only on the my-list path, so the downloads screen can tell
            // that entry apart.
            navController.navigate(R.id.action_snowmanFragment_to_selectDownloadsFragment, createBundle(title, asset, -1, season));
        }
    }

}
