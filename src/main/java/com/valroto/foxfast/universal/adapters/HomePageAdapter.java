/*
 * Builds the home screen's vertical list. When a spotlight is available it puts a billboard
 * carousel at position 0, and after it one row per category, each holding a horizontal list of
 * titles. Per-row state is kept in HomePageViewModel, keyed by adapter position: the
 * CategoryViewModel, the screener PagedList and the inner scroll state. Rebinding a recycled row
 * therefore reuses cached data and restores its scroll. A spotlight click is dispatched by
 * billboard action type to an in-app or browser URL, screener playback, a title search leading to
 * details navigation, or a category screen. A Handler drives carousel auto-advance, and scroll
 * state changes start or cancel it. setActivity must be called before any holder is created,
 * because holders, view models and observers all use mainActivity.
 */
package com.valroto.foxfast.universal.adapters;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.callbacks.GroupsAndTotalItemsCallback;
import com.valroto.foxfast.universal.callbacks.HierarchyCallback;
import com.valroto.foxfast.universal.callbacks.ScreenerCallback;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowHomepageBinding;
import com.valroto.foxfast.universal.databinding.RecyclerviewRowSpotlightBinding;
import com.valroto.foxfast.universal.injection.VideoPlayerFragmentActivity;
import com.valroto.foxfast.universal.model.Billboard;
import com.valroto.foxfast.universal.model.Category;
import com.valroto.foxfast.universal.model.GroupsModel;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.Spotlight;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.runnable.BillboardRunnable;
import com.valroto.foxfast.universal.services.WebService;
import com.valroto.foxfast.universal.utilities.CirclePagerIndicatorDecoration;
import com.valroto.foxfast.universal.utilities.HorizontalSpaceItemDecorator;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;
import com.valroto.foxfast.universal.utilities.UtilitySpotlight;
import com.valroto.foxfast.universal.utilities.VerticalSpaceItemDecorator;
import com.valroto.foxfast.universal.viewModels.CategoryViewModel;
import com.valroto.foxfast.universal.viewModels.HomePageViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Two view types share one adapter: type 0 for the spotlight row and type 1 for category rows.
 * Every positional check tests both spotlightAvailable() and position 0, so category index and
 * adapter position differ by one only when the spotlight exists.
 */
public class HomePageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stays null until setActivity runs. Holder constructors, CategoryViewModel creation, LiveData
     * observers and the loading indicator all dereference it.
     */
    private MainActivity mainActivity;
    /**
     * Reassigned from the parent view on every onCreateViewHolder call, so it stays null until the
     * first holder is created. Every navigation in this adapter goes through it.
     */
    private NavController navController = null;
    private final HomePageViewModel homePageViewModel;
    /**
     * Replaced with a fresh instance on every startHandler call. removeHandler cancels only the
     * current Handler and BillboardRunnable pair.
     */
    private Handler handler;
    private BillboardRunnable billboardRunnable;

    /**
     * The view model is the single store for per-position data and outlives the adapter's holders,
     * which makes cached rows survive recycling.
     */
    public HomePageAdapter(HomePageViewModel homePageViewModel) {
        this.homePageViewModel = homePageViewModel;
    }

    /**
     * Must precede onCreateViewHolder. Both holder constructors build their LinearLayoutManager
     * with this activity.
     */
    public void setActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Drops no cached data. It only makes RecyclerView rebind every row, and those binds go
     * through the view models already stored in HomePageViewModel.
     */
    public void clear() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 5 categories and a spotlight this returns 6, and without a spotlight it returns 5.
        // Categories come from the PortalsManager singleton on every call.
        if (PortalsManager.getInstance().spotlightAvailable()) {
            return PortalsManager.getInstance().getCategories().size() + 1; // extra row for the spotlight
        }
        return PortalsManager.getInstance().getCategories().size();
    }

    @Override
    public int getItemViewType(int position) {
        // The returned type must match the branches in onCreateViewHolder and the spotlight test
        // in onBindViewHolder. Otherwise a holder would be cast to the wrong class.
        if (PortalsManager.getInstance().spotlightAvailable() && position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent RecyclerView sits inside the navigation host, so the controller is looked up
        // from it here rather than passed in.
        navController = Navigation.findNavController(parent);

        if (viewType == 0) {
            RecyclerviewRowSpotlightBinding recyclerviewRowSpotlightBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.recyclerview_row_spotlight, parent, false);
            return new SpotlightViewHolder(recyclerviewRowSpotlightBinding);
        } else {
            RecyclerviewRowHomepageBinding rowBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(parent.getContext()), R.layout.recyclerview_row_homepage, parent, false);
            return new HomePageViewHolder(rowBinding);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The spotlight row has no CategoryViewModel. It is drawn straight away from
        // PortalsManager's spotlight data.
        if (PortalsManager.getInstance().spotlightAvailable() && position == 0) {
            showOnRecyclerView(holder, position);
            return;
        } else {
            //When onBindViewHolder() is called for the view at position p, check if the
            //CategoryViewModel object (containing Screeners and CategoryBooleans) exists.
            //If it does exist, just use those objects to call showOnRecyclerView(). If it does not exist,
            //create a new CategoryViewModel object. Add a new observer for the LiveData from this CategoryViewModel,
            //so that when the LiveData changes, showOnRecyclerView() is called.

            if (homePageViewModel.getCategoryViewModel(position) == null) {
                // Converts an adapter position to a category index. With a spotlight, position 3
                // maps to index 2; without one, it maps to index 3.
                int converted_position = position - 1;
                if (!PortalsManager.getInstance().spotlightAvailable()) converted_position = position;
                int id = ((Category) PortalsManager.getInstance().getCategories().get(converted_position)).getCategoryId();

                // The view model is created once per adapter position, not per category id. Later
                // binds at this position reuse it even when a different holder is bound there.
                CategoryViewModel categoryViewModel = new CategoryViewModel(mainActivity.getApplication(), id);
                // Stored before any observer is attached, so a rebind that happens before LiveData
                // emits takes the cached branch below.
                homePageViewModel.putCategoryViewModel(position, categoryViewModel);

                // Both observers live as long as mainActivity. Either change redraws the holder
                // through showOnRecyclerView only while it is still bound to this position; once it
                // is recycled or rebound to another row, this row is drawn when it is bound again.
                categoryViewModel.getScreenersPagedList().observe(
                        mainActivity,
                        new Observer<PagedList<Title>>() {
                            @Override
                            public void onChanged(PagedList<Title> screenersFromLiveData) {
                                //Save screeners for this category in the HomePageViewModel
                                homePageViewModel.putScreenersForCategory(position, screenersFromLiveData);
                                if (holder.getBindingAdapterPosition() == position) showOnRecyclerView(holder, position);
                            }
                        });

                categoryViewModel.getEmpty().observe(
                        mainActivity,
                        new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean aBoolean) {
                                // An emptiness change can collapse or expand the row, so this
                                // triggers the same redraw as new screeners.
                                if (holder.getBindingAdapterPosition() == position) showOnRecyclerView(holder, position);
                            }
                        });
            } else {
                // Cached path: no new observers are added, which avoids piling duplicate observers
                // onto the same LiveData.
                showOnRecyclerView(holder, position);
                return;
            }
        }
    }

    /**
     * Rebuilds the row's inner adapter on every call rather than updating an existing one. The
     * inner list therefore always shows the data currently cached for this position.
     */
    private void showOnRecyclerView(final RecyclerView.ViewHolder holder, final int position) {
        if (PortalsManager.getInstance().spotlightAvailable() && position == 0) {
            SpotlightViewHolder spotlightViewHolder = (SpotlightViewHolder) holder;
            // A fresh SpotlightAdapter is attached on each bind of row 0. Its click listener is
            // the shared itemClickListenerSpotlight.
            SpotlightAdapter spotlightAdapter = new SpotlightAdapter(mainActivity, null);
            spotlightAdapter.setClickListener(itemClickListenerSpotlight);
            spotlightViewHolder.recyclerviewRowSpotlightBinding.rvSpotlights.setAdapter(spotlightAdapter);
            // Restoring happens after the new adapter is set, so the saved layout state is applied
            // to the current items.
            setupLastSeenPosition(spotlightViewHolder, position);
            return;
        } else {
            int converted_position = position - 1;
            if (!PortalsManager.getInstance().spotlightAvailable()) converted_position = position;
            HomePageViewHolder homePageViewHolder = (HomePageViewHolder) holder;
            // Cleared first so a recycled holder never shows the previous category's name.
            // setupHolderVisibility sets the real name only for non-empty rows.
            homePageViewHolder.recyclerviewRowHomepageBinding.setCategoryName("");
            // The category id passed in uses the same converted index, so the adapter's id always
            // matches the category whose screeners are submitted.
            ScreenersAdapter screenersAdapter = new ScreenersAdapter(navController,
                                                                     ((Category) PortalsManager.getInstance().getCategories().get(converted_position)).getCategoryId(),
                                                                     mainActivity);
            // The list cached by the screeners observer for this adapter position is submitted.
            screenersAdapter.submitList(homePageViewModel.getScreenersForCategory(position));
            homePageViewHolder.recyclerviewRowHomepageBinding.rvInner.setAdapter(screenersAdapter);

            // Scroll is restored before visibility is set. A collapsed empty row still gets its
            // saved inner state back.
            setupLastSeenPosition(homePageViewHolder, position);
            setupHolderVisibility(homePageViewHolder, position);
        }
    }

    /**
     * Category bundle. Callers here always pass 0 as id, so the category is identified by name.
     */
    private Bundle createBundle(int id, String categoryName) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("categoryName", categoryName);
        return bundle;
    }

    /**
     * Two mutually exclusive shapes: a full serialized Title flagged recently_viewed, or just a
     * titleId. Callers in this adapter pass null and take the titleId form.
     */
    private Bundle createBundle(Title screenerTitle, int titleId) {
        Bundle bundle = new Bundle();
        if (screenerTitle != null) {
            bundle.putSerializable("title", screenerTitle);
            bundle.putBoolean("recently_viewed", true);
        } else {
            bundle.putInt("titleId", titleId);
        }
        return bundle;
    }

    /**
     * URLs containing the portal's view base URL are treated as in-app category links, and the
     * category name comes from the URL segment. An empty segment makes the click do nothing. Every
     * other URL is opened externally.
     */
    private void actionOpenUrl(String url) {
        if (url.contains(PortalsManager.getInstance().getViewBaseUrl())) {
            String categoryName = UtilitySpotlight.getSegment(url);
            if (!categoryName.equals("")) {
                navController.navigate(R.id.templateCategoryFragment, createBundle(0, categoryName));
            }
        } else {
            launchBrowserClient(url);
        }
    }

    private void actionNavigateToCategory(String categoryName) {
        navController.navigate(R.id.templateCategoryFragment, createBundle(0, categoryName));
    }

    /**
     * Without an app that handles ACTION_VIEW, startActivity throws ActivityNotFoundException. The
     * user then gets a long toast instead of a crash.
     */
    private void launchBrowserClient(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        try {
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(mainActivity, "No application can handle this request."
                    + " Please install a web browser.",  Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Has a side effect: it turns the loading indicator on. Every path that calls it depends on a
     * WebService callback later calling showLoading(false).
     */
    private String getTargetId(Billboard billboard) {
        mainActivity.showLoading(true);
        return billboard.getAction().getTargetId();
    }

    private void navigateToSeasonDetailsFragment(int seriesId) {
        // The loading indicator is hidden either way. Navigation only happens when checkNavigation
        // accepts the current state for homePageFragment.
        mainActivity.showLoading(false);
        if (UtilityNavigation.checkNavigation(navController, R.id.homePageFragment)) {
            navController.navigate(R.id.action_homePageFragment_to_seasonTitleDetailsFragment, createBundle(null, seriesId));
        }
    }

    /**
     * Mirrors navigateToSeasonDetailsFragment: loading is hidden first, then navigation happens
     * only if checkNavigation accepts homePageFragment.
     */
    private void navigateToEpisodeTitleDetailsFragment(int episodeId) {
        mainActivity.showLoading(false);
        if (UtilityNavigation.checkNavigation(navController, R.id.homePageFragment)) {
            navController.navigate(R.id.action_homePageFragment_to_episodeTitleDetailsFragment, createBundle(null, episodeId));
        }
    }

    /**
     * Reads the Parcelable saved under this position. A first-time bind finds null and leaves the
     * layout manager at its start. The two branches differ only in which holder class owns the
     * layout manager.
     */
    private void setupLastSeenPosition(RecyclerView.ViewHolder holder, int position) {
        if (PortalsManager.getInstance().spotlightAvailable() && position == 0) {
            Parcelable layoutMgrParcelable = homePageViewModel.getInnerRecyclerViewPosition(position);
            if (layoutMgrParcelable != null) {
                ((SpotlightViewHolder) holder).layoutManager.onRestoreInstanceState(layoutMgrParcelable);
            }
            return;
        } else {
            Parcelable layoutMgrParcelable = homePageViewModel.getInnerRecyclerViewPosition(position);
            if (layoutMgrParcelable != null) {
                ((HomePageViewHolder) holder).layoutManager.onRestoreInstanceState(layoutMgrParcelable);
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Scroll state is captured before the holder is handed back for reuse. It is keyed by the
        // position the holder was laid out at, the same key setupLastSeenPosition reads. Its
        // binding position would be -1 after notifyDataSetChanged.
        saveLastSeenPosition(holder);
        super.onViewRecycled(holder);
    }

    /**
     * Uses the layout position as the key, matching the position that setupLastSeenPosition later
     * reads.
     */
    private void saveLastSeenPosition(RecyclerView.ViewHolder holder) {
        saveHomePageViewHolderPosition(holder.getLayoutPosition(), holder);
    }

    /**
     * Empty categories are collapsed to zero size with GONE visibility rather than removed. This
     * keeps getItemCount and every position-to-category mapping unchanged. The row's
     * CategoryViewModel must already be stored for this position.
     */
    private void setupHolderVisibility(HomePageViewHolder holder, int position) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (homePageViewModel.getCategoryViewModel(position).getEmpty().getValue()) {
            holder.itemView.setVisibility(View.GONE);
            // Margins are zeroed as well, so the collapsed row occupies no space at all in the
            // outer list.
            lp.setMargins(0, 0, 0, 0);
            lp.height = 0;
            lp.width = 0;
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

            // update the Category Name so it appears in the recyclerview_row_homepage layout
            int converted_position = position - 1;
            if (!PortalsManager.getInstance().spotlightAvailable()) converted_position = position;
            // Uses the same conversion as elsewhere. For example, with a spotlight, adapter
            // position 1 shows the name of category 0.
            String category = ((Category) PortalsManager.getInstance().getCategories().get(converted_position)).getName();
            holder.recyclerviewRowHomepageBinding.setCategoryName(category);
        }
        // Reassigning the params applies the changed size and margins and requests a new layout.
        holder.itemView.setLayoutParams(lp);
    }

    /**
     * The spotlight test picks the holder class to cast to. Saving at position 0 with a spotlight
     * reads SpotlightViewHolder; any other position reads HomePageViewHolder.
     */
    private void saveHomePageViewHolderPosition(int position, RecyclerView.ViewHolder holder) {
        Parcelable parcelable;
        if (PortalsManager.getInstance().spotlightAvailable() && position == 0) {
            parcelable = ((SpotlightViewHolder) holder).layoutManager.onSaveInstanceState();
        } else {
            parcelable = ((HomePageViewHolder)holder).layoutManager.onSaveInstanceState();
        }
        homePageViewModel.saveInnerRecyclerViewPosition(position, parcelable);
    }

    /**
     * Auto-advance is scheduled only with two or more billboards. The delay comes from the
     * billboard currently first visible.
     */
    private void startHandler(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        List<Billboard> billboards = PortalsManager.getInstance().getSpotlight().getBillboards();
        if (billboards.size() > 1) {
            // Returns -1 before the list is laid out, as when called from the holder constructor.
            // In that case billboard 0's time is used.
            int position = (layoutManager.findFirstVisibleItemPosition() == -1) ? 0 : layoutManager.findFirstVisibleItemPosition();
            // A billboard with no time set falls back to 6000 ms. A billboard with time 3000
            // advances after 3000 ms.
            int time = billboards.get(position).getTime() != null ? billboards.get(position).getTime() : 6000;
            // A no-argument Handler binds to the calling thread's Looper. Both callers run on the
            // main thread, so the runnable scrolls the RecyclerView on the UI thread.
            handler = new Handler();
            billboardRunnable = new BillboardRunnable(recyclerView, layoutManager);
            handler.postDelayed(billboardRunnable, time);
        }
    }

    /**
     * Does nothing before the first startHandler. Afterwards it cancels only the pending post of
     * the most recent runnable.
     */
    public void removeHandler() {
        if (handler != null)
            handler.removeCallbacks(billboardRunnable);
    }

    /**** OnScrollListener for the spotlight RecyclerView: auto-advances while idle ****/
    RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // With one billboard or none there is nothing to rotate, so scroll changes are
            // ignored.
            if (PortalsManager.getInstance().getSpotlight().getBillboards().size() > 1) {
                // Each idle state schedules a new advance timed from the billboard that is now
                // first visible. Dragging or settling cancels the pending one, so the timer
                // restarts after the user's swipe.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        startHandler(recyclerView, layoutManager);
                    }
                } else {
                    removeHandler();
                }
            }
        }
    };

    /***** Callbacks *****/
    // ScreenerCallback
    private final ScreenerCallback screenerCallback = new ScreenerCallback() {
        @Override
        public void onScreenerFetched(Title screenerTitle, int status) {
            // The player opens only for a successful fetch with at least one screener. The Title
            // travels as the SCREENER extra, and loading is hidden in both branches.
            if (status == 1 && screenerTitle != null && screenerTitle.getScreeners().size() > 0) {
                Intent intent = new Intent(mainActivity, VideoPlayerFragmentActivity.class);
                intent.putExtra("SCREENER", screenerTitle);
                mainActivity.showLoading(false);
                mainActivity.startActivity(intent);
            } else {
                mainActivity.showLoading(false);
            }
        }
    };

    // HierarchyCallback
    private final HierarchyCallback hierarchyCallback = new HierarchyCallback() {
        @Override
        public void onHierarchyReceived(List<Title> hierarchyTitles, List<Title> episodes, int status) {
            // Navigate to Season Title Details Fragment
            if (status == 1) {
                // The last entry of the hierarchy is taken as the season, so a successful result
                // must contain at least one title.
                Title seasonTitle = hierarchyTitles.get(hierarchyTitles.size() - 1);
                navigateToSeasonDetailsFragment(seasonTitle.getTitleId());
            } else {
                mainActivity.showLoading(false);
            }
        }
    };

    // GroupsAndTotalItemsCallback
    private final GroupsAndTotalItemsCallback groupsAndTotalItemsCallback = new GroupsAndTotalItemsCallback() {
        @Override
        public void onGroupsAndTotalItemsFetched(String searchString, int totalItemsMatched,
                                                 List<GroupsModel> groups, List<Title> titles, int status) {
            // Only the first search result is used. A series needs a hierarchy lookup first, which
            // keeps loading on until hierarchyCallback. Seasons and episodes navigate directly.
            if (status == 1 && titles.size() > 0) {
                Title title = titles.get(0);
                if (title != null) {
                    int titleId = title.getTitleId();
                    if (title.isSeries()) {
                        WebService.getInstance().getHierarchy(titleId, hierarchyCallback);
                    } else {
                        if (title.isSeason()) {
                            navigateToSeasonDetailsFragment(titleId);
                        } else {
                            navigateToEpisodeTitleDetailsFragment(titleId);
                        }
                    }
                }
            } else {
                mainActivity.showLoading(false);
            }
        }
    };

    // Adapter ItemClickListener
    private final SpotlightAdapter.ItemClickListenerSpotlight itemClickListenerSpotlight = new SpotlightAdapter.ItemClickListenerSpotlight() {
        @Override
        public void onItemClick(View view, int adapterPosition) {
            // Exceptions raised while resolving the billboard are caught and ignored, so such a
            // click has no effect.
            try {
                Spotlight spotlight = PortalsManager.getInstance().getSpotlight();
                if (spotlight != null) {
                    List<Billboard> billboards = spotlight.getBillboards();
                    if (billboards != null && billboards.get(adapterPosition) != null) {
                        Billboard billboard = billboards.get(adapterPosition);
                        if (billboard.getAction() != null) {
                            // 1: open url, 2: play screener, 3: search title, 4: open category
                            int actionType = billboard.getAction().getActionType();
                            // Types 1 and 4 use the target id directly and never show loading.
                            // Types 2 and 3 go through getTargetId, which turns loading on until
                            // the callback hides it.
                            if (actionType == 1) {
                                actionOpenUrl(billboard.getAction().getTargetId());
                            } else if (actionType == 2) {
                                // The screener result arrives later in screenerCallback, which
                                // starts the video player.
                                WebService.getInstance().getScreener(getTargetId(billboard), screenerCallback);
                            } else if (actionType == 3) {
                                // The target id is used as the search string, with two empty lists
                                // and false. The result goes to groupsAndTotalItemsCallback.
                                WebService.getInstance().search(getTargetId(billboard), new ArrayList<>(),
                                        new ArrayList<>(), false, groupsAndTotalItemsCallback);
                            } else if (actionType == 4) {
                                actionNavigateToCategory(billboard.getAction().getTargetId());
                            }
                        }
                    }
                }
            } catch (Exception e){
            }
        }
    };

    /***** Recyclerview - Inner RecyclerView *****/
    public class HomePageViewHolder extends RecyclerView.ViewHolder {
        // Outer RecyclerView ViewHolder
        private final RecyclerviewRowHomepageBinding recyclerviewRowHomepageBinding;
        /**
         * Kept per holder so its scroll state can be saved when the holder is recycled and
         * restored on the next bind at that position.
         */
        private final LinearLayoutManager layoutManager;

        public HomePageViewHolder(RecyclerviewRowHomepageBinding recyclerviewRowHomepageBinding) {
            super(recyclerviewRowHomepageBinding.getRoot());
            this.recyclerviewRowHomepageBinding = recyclerviewRowHomepageBinding;

            RecyclerView rvInner = recyclerviewRowHomepageBinding.rvInner;
            // Decorations are added once here, because holders are reused. Adding them on every
            // bind would stack extra spacing.
            rvInner.addItemDecoration(new HorizontalSpaceItemDecorator(45));
            rvInner.addItemDecoration(new VerticalSpaceItemDecorator(5));

            // Needs mainActivity, so setActivity must already have been called when the outer list
            // creates this holder.
            layoutManager = new LinearLayoutManager(mainActivity, RecyclerView.HORIZONTAL,false);
            rvInner.setLayoutManager(layoutManager);
        }
    }

    public class SpotlightViewHolder extends RecyclerView.ViewHolder {
        // Spotlight ViewHolder
        private final RecyclerviewRowSpotlightBinding recyclerviewRowSpotlightBinding;
        private final LinearLayoutManager layoutManager;

        public SpotlightViewHolder(RecyclerviewRowSpotlightBinding recyclerviewRowSpotlightBinding) {
            super(recyclerviewRowSpotlightBinding.getRoot());
            this.recyclerviewRowSpotlightBinding = recyclerviewRowSpotlightBinding;

            RecyclerView rvSpotlights = recyclerviewRowSpotlightBinding.rvSpotlights;
            rvSpotlights.setHasFixedSize(false);
            // The carousel does not take part in nested scrolling with the outer list.
            rvSpotlights.setNestedScrollingEnabled(false);
            rvSpotlights.addItemDecoration(new CirclePagerIndicatorDecoration());
            // The shared listener starts and cancels auto-advance as this carousel's scroll state
            // changes.
            rvSpotlights.addOnScrollListener(recyclerViewListener);

            layoutManager = new LinearLayoutManager(mainActivity, RecyclerView.HORIZONTAL,false);
            rvSpotlights.setLayoutManager(layoutManager);

            PagerSnapHelper snapHelper = new PagerSnapHelper();
            // Swipes snap to exactly one billboard, so the first visible item is always a whole
            // billboard when the timer reads it.
            snapHelper.attachToRecyclerView(rvSpotlights);
            // Schedules the first auto-advance as soon as the holder exists, before any layout.
            // That is why startHandler falls back to billboard 0.
            startHandler(rvSpotlights, layoutManager);
        }
    }
}
