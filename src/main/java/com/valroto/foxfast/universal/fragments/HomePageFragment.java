/*
 * Shows the home screen as a vertical list of category rows. The rows come from
 * Utility.getCategories and are drawn by a HomePageAdapter over a HomePageViewModel scoped to
 * MainActivity. onResume either refetches categories, after an emulation reset or a newly started
 * emulation, or rebuilds the adapter from the view model and restores the scroll position saved in
 * onPause. Four local broadcast receivers, registered in onCreate and removed in onDestroy,
 * refresh or flag the My List and recently viewed rows or send the user to login. A pending deep
 * link in PortalsManager is consumed on resume, and after categories load a marketing message may
 * be pushed once.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.adapters.HomePageAdapter;
import com.valroto.foxfast.universal.callbacks.CategoriesCallback;
import com.valroto.foxfast.universal.callbacks.GroupsAndTotalItemsCallback;
import com.valroto.foxfast.universal.callbacks.HierarchyCallback;
import com.valroto.foxfast.universal.databinding.FragmentHomePageBinding;
import com.valroto.foxfast.universal.model.GroupsModel;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.services.WebService;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;
import com.valroto.foxfast.universal.utilities.UtilityNetworkState;
import com.valroto.foxfast.universal.utilities.UtilitySpotlight;
import com.valroto.foxfast.universal.viewModels.HomePageViewModel;
import com.valroto.foxfast.universal.viewModels.HomePageViewModelFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class HomePageFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {


    private HomePageViewModel homePageViewModel;

    private FragmentHomePageBinding fragmentHomePageBinding;
    private MainActivity mainActivity;
    private SwipeRefreshLayout swipeLayout;
    private HomePageAdapter adapter;


    /**
     * Receives the hierarchy requested for a deep-linked series. Only when totalEpisodes is
     * exactly 1 does it open season details for the last entry of titles; any other count leaves
     * the screen as it is.
     */
    private final HierarchyCallback hierarchyCallback = new HierarchyCallback() {
        @Override
        public void onHierarchyReceived(List<Title> titles, List<Title> availableEpisodes, int totalEpisodes) {
            if (totalEpisodes == 1){
                // titles must be non-empty here, otherwise get(-1) throws.
                Title season = titles.get(titles.size() -1);
                mainActivity.navigateToSeasonDetailsFragment(season.getTitleId());
            }
        }
    };

    /**
     * Handles the search started by checkDeepLinkIntent. It acts only when selectedSearchPortal is
     * 1 and at least one title came back, and it uses the first title only. A series goes through
     * getHierarchy to hierarchyCallback, a season opens season details, and anything else opens
     * episode details.
     */
    private final GroupsAndTotalItemsCallback groupsAndTotalItemsCallback = new GroupsAndTotalItemsCallback() {
        @Override
        public void onGroupsAndTotalItemsFetched(String keyword, int totalItems, List<GroupsModel> groupsModels, List<Title> titles, int selectedSearchPortal) {
            if (selectedSearchPortal == 1 && titles.size() > 0){
                Title title = titles.get(0);
                if (title != null){
                    int id = title.getTitleId();
                    if (title.isSeries()){
                        WebService.getInstance().getHierarchy(id,hierarchyCallback);
                    }
                    else if (title.isSeason()){
                        mainActivity.navigateToSeasonDetailsFragment(id);
                    }
                    else {
                        mainActivity.navigateToEpisodeTitleDetailsFragment(id);
                    }
                }
            }


        }
    };


    /**
     * Registered for "NAVIGATE_TO_LOGIN_SESSION_EXPIRED" and sends the user to the auth screen.
     */
    private final BroadcastReceiver navigateToLogin = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            mainActivity.navigateToAuth();
        }
    };
    /**
     * Swipe-to-refresh refetches categories. The spinner is stopped in categoriesCallback on both
     * success and failure.
     */
    @Override
    public void onRefresh() {
        Utility.getCategories(categoriesCallback);

    }

    /**
     * Set in onViewCreated, so it is null before the view exists; deep link and marketing
     * navigation check for that.
     */
    private NavController navController = null;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Assumes the host is MainActivity. The receivers registered in onCreate use this
        // reference as their context, so it must be set first.
        mainActivity = ((MainActivity) getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PortalsManager.getInstance().fetchSearchCriteria();
        // Each of these four registrations is paired with an unregister in onDestroy using the
        // same activity context.
        LocalBroadcastManager.getInstance(mainActivity).registerReceiver(updateHomepageFragment,
                new IntentFilter("myListChangedBroadCast"));
        LocalBroadcastManager.getInstance(mainActivity).registerReceiver(refreshMyListCategory,
                new IntentFilter("refreshMyListBroadcast"));
        LocalBroadcastManager.getInstance(mainActivity).registerReceiver(updateRecentlyViewed,
                new IntentFilter("VIDEO_PLAYER_CLOSED"));
        LocalBroadcastManager.getInstance(mainActivity).registerReceiver(navigateToLogin,
                new IntentFilter("NAVIGATE_TO_LOGIN_SESSION_EXPIRED"));

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentHomePageBinding = DataBindingUtil.inflate(inflater,R.layout.fragment_home_page,container,false);
        // Must run after inflation because it reads the swipe container from the binding.
        setupViews();
        return fragmentHomePageBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        // The view model is created only for a logged-in user and only once. Because the field
        // outlives view recreation, returning from another destination keeps the existing view
        // model.
        if(PortalsManager.getInstance().isLoggedIn() && homePageViewModel == null){
            setupFragment();
        }
    }

    private void setupFragment() {
        // Clearing the activity's ViewModelStore discards every activity-scoped ViewModel, so the
        // get below always builds a fresh HomePageViewModel through the factory.
        mainActivity.getViewModelStore().clear();
        mainActivity.setupToolbarAfterAuth(false);
        mainActivity.showToolbar(true);
        homePageViewModel = new ViewModelProvider(mainActivity, new HomePageViewModelFactory(mainActivity.getApplication())).get(HomePageViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();

        // An emulation reset forces a refetch. An emulation that exists but has not started is
        // marked started before fetching, so the next resume does not fetch again. Otherwise the
        // list is rebuilt from data already in the view model and the saved scroll position is
        // reapplied.
        if (PortalsManager.getInstance().isEmulationReset()){
            Utility.getCategories(categoriesCallback);
        }
        else if(PortalsManager.getInstance().getEmulation() != null && ! PortalsManager.getInstance().getEmulation().isEmulationStarted()) {
            PortalsManager.getInstance().getEmulation().setEmulationStarted(true);
            Utility.getCategories(categoriesCallback);
        }
        else {
            showOnRecyclerView();
            setupOuterRecyclerViewState();
        }
        if(mainActivity != null){
            mainActivity.enableDrawer(true);
            mainActivity.updateNavDrawerSelection(0L);
        }

        // Runs on every resume, but the intent is consumed inside, so one deep link is handled
        // once.
        checkDeepLinkIntent();


    }
    private void checkDeepLinkIntent() {
        // The stored intent is cleared before it is processed, so a later resume cannot repeat the
        // navigation.
        if (PortalsManager.getInstance().getIntent() != null){
            Intent intent = PortalsManager.getInstance().getIntent();
            PortalsManager.getInstance().setIntent(null);
            Uri data = intent.getData();
            if (data != null){
                String segment = UtilitySpotlight.getSegment(data);
                if (segment != null){
                    // A URL containing the localized "details" string, compared case-insensitively
                    // under Locale.US, is treated as a title link and resolved by searching for
                    // the segment. Any other URL opens the category page named by the segment.
                    if (data.toString().toLowerCase(Locale.US).contains(getString(R.string.details).toLowerCase(Locale.US))){
                        WebService.getInstance().search(segment,new ArrayList<>(),new ArrayList<>(),false,groupsAndTotalItemsCallback);
                    }
                    else {
                        if (navController != null){
                            navController.navigate(R.id.templateCategoryFragment,createBundleDeepLink(segment));
                        }
                    }
                }
            }

        }
    }



    @Override
    public void onPause() {
        // Scroll state is saved before the adapter is detached, and the adapter's handler is
        // removed. onResume builds a new adapter and restores that state.
        saveOuterRecyclerViewState();
        fragmentHomePageBinding.rvOuter.setAdapter(null);
        if (adapter != null) adapter.removeHandler();
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the same four receivers that onCreate registered, so no broadcast reaches
        // this fragment after it is destroyed.
        LocalBroadcastManager.getInstance(mainActivity).unregisterReceiver(updateHomepageFragment);
        LocalBroadcastManager.getInstance(mainActivity).unregisterReceiver(refreshMyListCategory);
        LocalBroadcastManager.getInstance(mainActivity).unregisterReceiver(updateRecentlyViewed);
        LocalBroadcastManager.getInstance(mainActivity).unregisterReceiver(navigateToLogin);
    }


    /**
     * Reloads the My List row after the list changes. The row index is the My List position plus
     * one when a spotlight row sits on top; for example, position 2 with spotlight gives row 3. A
     * position of -1 means there is no My List row. After 800 ms the row's paged data source is
     * invalidated so it loads again.
     */
    private final BroadcastReceiver updateHomepageFragment = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int myListPosition = PortalsManager.getInstance().getMyListPosition();
            int position = myListPosition;
            if (PortalsManager.getInstance().spotlightAvailable())
                position = position + 1;
            if (myListPosition == -1){
                return;
            }
            final int index = position;
            if (homePageViewModel.getCategoryViewModel(index) == null)
                return;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ((PagedList) homePageViewModel.getCategoryViewModel(index).getScreenersPagedList().getValue()).getDataSource().invalidate();
                }
            },800);
        }
    };

    private void loadMarketingMessage(){
        // The view model flag limits the message to once per view model. shouldDisplayMessage
        // limits it per application id, and both are marked before navigating, so an empty message
        // still counts as handled.
        if(!homePageViewModel.isWasMarketingFragmentShown() && shouldDisplayMessage()){
            homePageViewModel.setWasMarketingFragmentShown(true);
            storeMessageResult();
            loadMarketingFragment();
        }
    }

    private boolean shouldDisplayMessage(){
        // A missing entry means the message was never recorded for this application id, so it is
        // shown.
        Boolean isShown = PortalsManager.getInstance().getMessagesShown().get(PortalsManager.getInstance().getApplicationId());
        if(isShown == null)
            return true;
        else
            return isShown;
    }

    private void storeMessageResult(){
        // Records false for the current application id, which makes shouldDisplayMessage return
        // false from then on.
        HashMap<Integer,Boolean> map = PortalsManager.getInstance().getMessagesShown();
        map.put(PortalsManager.getInstance().getApplicationId(),false);
        PortalsManager.getInstance().setMessagesShown(map);
    }

    private void loadMarketingFragment(){
        String html = PortalsManager.getInstance().getSignInModel().getMarketingMessage();
        if(html == null || html.length() <= 0){
            return;
        }
        // Navigation happens only when UtilityNavigation.checkNavigation accepts the controller
        // for homePageFragment.
        if(!UtilityNavigation.checkNavigation(navController, R.id.homePageFragment))
            return;
        navController.navigate(R.id.action_homePageFragment_to_marketingFragment,createBundle(html));
    }

    private Bundle createBundle(String value){
        Bundle bundle = new Bundle();
        // The "html_tag" key must match the key MarketingFragment reads.
        bundle.putString("html_tag",value);
        return bundle;
    }

    private Bundle createBundleDeepLink(String categoryName){
        Bundle bundle = new Bundle();
        // The category page gets id 0 together with the name taken from the deep link segment.
        bundle.putInt("id",0);
        bundle.putString("categoryName",categoryName);
        return bundle;
    }



    private void setupViews(){
        swipeLayout = fragmentHomePageBinding.swipeContainer;
        swipeLayout.setOnRefreshListener(this);

    }

    private void setupOuterRecyclerViewState(){
        // Reapplies the state that saveOuterRecyclerViewState stored. It needs the layout manager
        // that showOnRecyclerView has just set.
        if (homePageViewModel != null && homePageViewModel.getOuterRecyclerViewState() != null){
            RecyclerView.LayoutManager layoutManager = fragmentHomePageBinding.rvOuter.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(homePageViewModel.getOuterRecyclerViewState());
            }
        }
    }

    private void saveOuterRecyclerViewState(){
        if (homePageViewModel != null && fragmentHomePageBinding.rvOuter.getLayoutManager() != null){
            Parcelable parcelable = fragmentHomePageBinding.rvOuter.getLayoutManager().onSaveInstanceState();
            homePageViewModel.saveOuterRecyclerViewState(parcelable);
        }
    }


    private void showOnRecyclerView(){
        // Builds a new layout manager and a new adapter on every call. The old adapter's handler
        // is removed first, and item animations are turned off.
        RecyclerView recyclerView = fragmentHomePageBinding.rvOuter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        if (adapter != null) adapter.removeHandler();
        adapter = new HomePageAdapter(homePageViewModel);
        adapter.setActivity(mainActivity);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(null);
        adapter.notifyDataSetChanged();

    }

    private final CategoriesCallback categoriesCallback = new CategoriesCallback() {
        @Override
        public void onCategoriesReceived(int totalCategories) {
            // A count of exactly 3 sends the user to auth instead of showing the list.
            if(totalCategories == 3){
                mainActivity.navigateToAuth();
            }
            else {
                // After 500 ms the list is reset and rebuilt, the spinner stops and the marketing
                // message is considered. Then the drawer switches to emulation mode, or, after a
                // reset, the reset flag is cleared and emulation mode is turned off.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        homePageViewModel.resetHomePage();
                        swipeLayout.setRefreshing(false);
                        showOnRecyclerView();
                        loadMarketingMessage();
                        if (PortalsManager.getInstance().getEmulation() != null){
                            mainActivity.setEmulationDrawer(true);

                        }
                        else if(PortalsManager.getInstance().isEmulationReset()){
                            PortalsManager.getInstance().setEmulationReset(false);
                            mainActivity.setEmulationDrawer(false);
                        }
                    }
                },500);
            }

        }

        @Override
        public void onCategoriesFailure() {
            // On failure the spinner stops with a toast, and the current list stays as it is.
            Utility.showToastOops(getContext());
            swipeLayout.setRefreshing(false);
        }
    };


    /**
     * Marks the My List row empty or not from the "Size" extra; a missing extra reads as 0, which
     * counts as empty. The index follows the same spotlight shift as updateHomepageFragment. After
     * 800 ms the -1 and missing-row checks run and the flag is set.
     */
    private final BroadcastReceiver refreshMyListCategory = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean isEmpty = intent.getIntExtra("Size",0) <= 0;
            int fragmentPosition = PortalsManager.getInstance().getMyListPosition();
            int position = fragmentPosition;
            if (PortalsManager.getInstance().spotlightAvailable())
                position = fragmentPosition + 1;

            final int index = position;
            final boolean finalIsEmpty = isEmpty;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (fragmentPosition == -1){
                        return;
                    }
                    if (homePageViewModel.getCategoryViewModel(index) == null){
                        return;
                    }
                    homePageViewModel.getCategoryViewModel(index).setEmpty(finalIsEmpty);
                }
            },800);
        }
    };

    /**
     * Runs when the video player closes, and only if the network is available. After 1000 ms the
     * recently viewed row at the spotlight-shifted index is reset. 200 ms later the adapter
     * rebinds that row.
     */
    private final BroadcastReceiver updateRecentlyViewed = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!UtilityNetworkState.isNetworkAvailable(mainActivity))
                return;
            int fragmentPosition = PortalsManager.getInstance().getRecentlyViewedPosition();
            int position = fragmentPosition;
            if (PortalsManager.getInstance().spotlightAvailable())
                position = fragmentPosition + 1;
            if (fragmentPosition == -1){
                return;
            }
            final int index = position;
            if (homePageViewModel.getCategoryViewModel(index) == null)
                return;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    homePageViewModel.resetRecentlyViewedCategory(index);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemChanged(index);
                        }
                    },200);
                }
            },1000);
        }
    };


}
