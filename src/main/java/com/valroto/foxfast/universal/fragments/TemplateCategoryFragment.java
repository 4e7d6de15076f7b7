/*
 * Builds a category screen with a horizontally snapping billboard carousel above a paged grid of
 * titles. It does this only when PortalsManager reports a logged-in user; otherwise it navigates
 * to the web view. Setup first resolves the category id, then creates a CategoryViewModel keyed by
 * it, then requests spotlights. The spotlight callback starts the title list load whatever its
 * status, so the grid always follows the spotlight answer. The carousel timer is a Handler posting
 * a BillboardRunnable; it is restarted when scrolling goes idle and cancelled while scrolling or
 * when the view is destroyed. Grid scroll state is saved to the view model on pause and restored
 * after every list update.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.adapters.SpotlightAdapter;
import com.valroto.foxfast.universal.adapters.TemplateAdapter;
import com.valroto.foxfast.universal.callbacks.GroupsAndTotalItemsCallback;
import com.valroto.foxfast.universal.callbacks.HierarchyCallback;
import com.valroto.foxfast.universal.callbacks.ScreenerCallback;
import com.valroto.foxfast.universal.callbacks.SpotlightCallback;
import com.valroto.foxfast.universal.databinding.FragmentTemplateCategoryBinding;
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
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityNavigation;
import com.valroto.foxfast.universal.utilities.UtilitySpotlight;
import com.valroto.foxfast.universal.utilities.VerticalSpaceItemDecorator;
import com.valroto.foxfast.universal.viewModels.CategoryViewModel;
import com.valroto.foxfast.universal.viewModels.CategoryViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class TemplateCategoryFragment extends Fragment {
    /**
     * Argument keys read by setArguments and written by createBundle(int, String), so both sides
     * must keep using the same keys.
     */
    private final static String CATEGORY_NAME = "categoryName";
    private final static String CATEGORY_ID = "id";

    /**
     * Stays 0 until setArguments runs; a 0 here means the category must be found by name.
     */
    private int id;
    private String categoryName;

    /**
     * Holds only the most recently posted runnable, because every startHandler call replaces this
     * and handler, so removeHandler cancels just the latest one.
     */
    private BillboardRunnable billboardRunnable;
    private FragmentTemplateCategoryBinding fragmentTemplateCategoryBinding;
    private CategoryViewModel categoryViewModel;
    private NavController navController = null;
    private MainActivity mainActivity;
    private Handler handler;

    /**
     * Grid manager of the title list, replaced on every list update; it stays null until the first
     * list is shown, which onPause checks.
     */
    private GridLayoutManager layoutManager;
    private Spotlight spotlight;
    private PagedList<Title> screeners;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Requires the host activity to be MainActivity; any other host throws ClassCastException
        // here.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentTemplateCategoryBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_template_category, container, false);
        // Applying fonts needs mainActivity, which onAttach has already set at this point.
        setupFonts();
        return fragmentTemplateCategoryBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cancels the pending carousel runnable before the view and its RecyclerView go away.
        removeHandler();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);

        // When logged out nothing is set up, so categoryViewModel and layoutManager stay null for
        // onPause.
        if (PortalsManager.getInstance().isLoggedIn()) {
            setupFragment();
        } else {
            navController.navigate(R.id.action_global_webViewFragment);
        }
    }

    private void setArguments() {
        if (getArguments() != null) {
            id = getArguments().getInt(CATEGORY_ID);
            categoryName = getArguments().getString(CATEGORY_NAME);

            // getInt returns 0 when the key is absent, and category navigation passes 0 on
            // purpose. A name matches either exactly or after lowercasing and replacing spaces
            // with hyphens, for example "Action Movies" matches "action-movies". With no match, id
            // stays 0 and categoryName keeps the raw argument.
            if (id == 0) { // meaning we are getting the categoryName as the argument
                List<Category> categorys = PortalsManager.getInstance().getCategories();
                for (Category category : categorys) {
                    if (category.getName().toLowerCase().replace(" ", "-").equals(categoryName) || category.getName().equals(categoryName)) {
                        id = category.getCategoryId();
                        categoryName = category.getName();
                        break;
                    }
                }
            }
        }
    }

    private void setupFragment() {
        // Must run before the view model is built, because the factory takes the resolved id.
        setArguments();
        // ViewModelProvider returns the existing model for this fragment if one exists, so the
        // factory and its id only apply on first creation, and the saved scroll state survives.
        categoryViewModel = new ViewModelProvider(this, new CategoryViewModelFactory(mainActivity.getApplication(), id))
                .get(CategoryViewModel.class);
        getSpotlights();
        mainActivity.enableDrawer(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Nothing to save when the fragment was never set up or the list was not shown yet
        if (categoryViewModel != null && layoutManager != null) {
            categoryViewModel.saveRecyclerViewState(layoutManager.onSaveInstanceState());
        }
    }

    private void setupFonts() {
        fragmentTemplateCategoryBinding.tvCategoryHeader.setTypeface(Utility.getXltFont(mainActivity));
    }

    private void getSpotlights() {
        WebService.getInstance().getSpotlight(String.valueOf(id), Utility.isPhone(mainActivity), new SpotlightCallback() {
            @Override
            public void onSpotlightReceived(Spotlight spotlight, int status) {
                // The response can arrive after the view is destroyed; touching the binding or the
                // view lifecycle owner then would fail.
                if (getView() == null) {
                    return;
                }
                // Only status 1 fills the carousel; any other status hides it, and the header and
                // title grid are still set up below.
                if (status == 1) {
                    showOnRecyclerViewSpotlights(spotlight);
                } else {
                    fragmentTemplateCategoryBinding.rvSpotlights.setVisibility(View.GONE);
                }
                fragmentTemplateCategoryBinding.setCategoryName(categoryName);
                getScreeners();
            }
        });
    }

    private void showOnRecyclerViewSpotlights(Spotlight spotlight) {
        // With no billboards the carousel is hidden and the spotlight is not stored, so the click
        // and scroll listeners ignore it.
        if (spotlight.getBillboards().size() == 0) {
            fragmentTemplateCategoryBinding.rvSpotlights.setVisibility(View.GONE);
            return;
        }

        // Kept for the click listener, the scroll listener and startHandler, which all read
        // billboards from it.
        this.spotlight = spotlight;

        fragmentTemplateCategoryBinding.rvSpotlights.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = fragmentTemplateCategoryBinding.rvSpotlights;
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);

        recyclerView.addItemDecoration(new CirclePagerIndicatorDecoration());
        recyclerView.addOnScrollListener(recyclerViewListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity, RecyclerView.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Snaps one billboard per page, so the first visible position used by startHandler is the
        // billboard being shown.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        // Schedules the first advance only when there is more than one billboard.
        startHandler(recyclerView, layoutManager);

        SpotlightAdapter spotlightAdapter = new SpotlightAdapter(mainActivity, spotlight);
        recyclerView.setAdapter(spotlightAdapter);
        spotlightAdapter.setClickListener(itemClickListenerSpotlight);
        spotlightAdapter.notifyDataSetChanged();
    }

    private void actionNavigateToCategory(String categoryName) {
        // Passes id 0 so the new fragment instance resolves the category by name in setArguments.
        navController.navigate(R.id.templateCategoryFragment, createBundle(0, categoryName));
    }

    private void actionOpenUrl(String targetId) {
        // Links on the portal's view base URL are handled in the app: the segment taken by
        // UtilitySpotlight becomes a category name, and an empty segment does nothing. Any other
        // target opens externally.
        if (targetId.contains(PortalsManager.getInstance().getViewBaseUrl())) {
            String segmentOfTheUrl = UtilitySpotlight.getSegment(targetId);
            if (!segmentOfTheUrl.equals("")) {
                actionNavigateToCategory(segmentOfTheUrl);
            }
        } else {
            launchBrowserClient(targetId);
        }
    }

    private void launchBrowserClient(String targetId) {
        // Opens the raw target with ACTION_VIEW; if no app can handle it, a toast is shown instead
        // of crashing.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(targetId));
        try {
            mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String message = "No application can handle this request. Please install a web browser.";
            Toast.makeText(mainActivity, message, Toast.LENGTH_LONG).show();
        }
    }

    private final ScreenerCallback screenerCallback = new ScreenerCallback() {
        @Override
        public void onScreenerFetched(Title title, int status) {
            // The player opens only for status 1 with a non-null title that has at least one
            // screener; both paths hide the loading indicator shown by getTargetId.
            if (status == 1 && title != null && title.getScreeners().size() > 0) {
                Intent intent = new Intent(mainActivity, VideoPlayerFragmentActivity.class);
                intent.putExtra("SCREENER", title);
                mainActivity.showLoading(false);
                mainActivity.startActivity(intent);
            } else {
                mainActivity.showLoading(false);
            }
        }
    };

    private void navigateToSeasonDetailsFragment(int titleId) {
        if (UtilityNavigation.checkNavigation(navController, R.id.homePageFragment)) {
            mainActivity.showLoading(false);
            // Passes a null title, so the bundle carries only "titleId".
            navController.navigate(R.id.seasonTitleDetailsFragment, createBundle(null, titleId));
        }
    }

    private void navigateToEpisodeTitleDetailsFragment(int titleId) {
        if (UtilityNavigation.checkNavigation(navController, R.id.homePageFragment)) {
            mainActivity.showLoading(false);
            navController.navigate(R.id.episodeTitleDetailsFragment, createBundle(null, titleId));
        }
    }

    private final HierarchyCallback hierarchyCallback = new HierarchyCallback() {
        @Override
        public void onHierarchyReceived(List<Title> seriesList, List<Title> seasonList, int status) {
            if (status == 1) {
                // The last entry of the series list supplies the id that opens season details.
                Title series = seriesList.get(seriesList.size() - 1);
                navigateToSeasonDetailsFragment(series.getTitleId());
            } else {
                mainActivity.showLoading(false);
            }
        }
    };

    private final GroupsAndTotalItemsCallback groupsAndTotalItemsCallback = new GroupsAndTotalItemsCallback() {
        @Override
        public void onGroupsAndTotalItemsFetched(String query, int totalItems, List<GroupsModel> groupsModels, List<Title> titles, int status) {
            // Only the first search result is used. A series needs a hierarchy fetch before season
            // details, a season goes straight to season details, and anything else opens episode
            // details.
            if (status == 1 && titles.size() > 0) {
                Title title = titles.get(0);
                if (title != null) {
                    int titleId = title.getTitleId();

                    if (title.isSeries()) {
                        WebService.getInstance().getHierarchy(titleId, hierarchyCallback);

                    } else if (title.isSeason()) {
                        navigateToSeasonDetailsFragment(titleId);
                    } else {
                        navigateToEpisodeTitleDetailsFragment(titleId);
                    }
                }
            } else {
                mainActivity.showLoading(false);
            }
        }
    };

    private Bundle createBundle(int id, String name) {
        Bundle bundle = new Bundle();
        bundle.putInt(CATEGORY_ID, id);
        bundle.putString(CATEGORY_NAME, name);
        return bundle;
    }

    /**
     * A non-null title is passed whole and flagged as recently viewed; otherwise only the id goes
     * in. Every call in this class passes null.
     */
    private Bundle createBundle(Title title, int titleId) {
        Bundle bundle = new Bundle();

        if (title != null) {
            bundle.putSerializable("title", title);
            bundle.putBoolean("recently_viewed", true);
        } else {
            bundle.putInt("titleId", titleId);
        }
        return bundle;
    }

    private final SpotlightAdapter.ItemClickListenerSpotlight itemClickListenerSpotlight = new SpotlightAdapter.ItemClickListenerSpotlight() {
        @Override
        public void onItemClick(View view, int position) {
            // Any exception during lookup or dispatch, such as a position outside the billboard
            // list, is swallowed, so the tap does nothing.
            try {
                if (spotlight != null) {
                    List<Billboard> billboards = spotlight.getBillboards();
                    if (billboards != null && billboards.get(position) != null) {
                        Billboard billboard = billboards.get(position);
                        if (billboard.getAction() != null) {
                            int actionInt = billboard.getAction().getActionType();
                            // Action types map to open URL (1), fetch and play a screener (2),
                            // search and open details (3), and navigate to a category by name (4);
                            // other values are ignored.
                            if (actionInt == 1) {
                                actionOpenUrl(billboard.getAction().getTargetId());
                            } else if (actionInt == 2) {
                                WebService.getInstance().getScreener(getTargetId(billboard), screenerCallback);
                            } else if (actionInt == 3) {
                                WebService.getInstance().search(getTargetId(billboard), new ArrayList<>(), new ArrayList<>(), false, groupsAndTotalItemsCallback);
                            } else if (actionInt == 4) {
                                actionNavigateToCategory(billboard.getAction().getTargetId());
                            }
                        }
                    }
                }
            } catch (Exception ignored) {

            }
        }
    };

    private String getTargetId(Billboard billboard) {
        // Shows loading before types 2 and 3 start their web requests; their callbacks hide it on
        // every path.
        mainActivity.showLoading(true);
        return billboard.getAction().getTargetId();
    }

    /**
     * With more than one billboard, the idle state restarts the timer from the billboard now
     * visible, and any other state (dragging or settling) cancels it, so the carousel never
     * advances during a user scroll.
     */
    RecyclerView.OnScrollListener recyclerViewListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (spotlight != null && spotlight.getBillboards().size() > 1) {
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

    private void startHandler(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        if (spotlight != null) {
            int firstItemPosition;
            List<Billboard> billboards = spotlight.getBillboards();
            if (billboards.size() > 1) {
                // Before layout the first visible position is -1, so index 0 is used instead. If
                // that billboard's time is null, the delay defaults to 6000 ms.
                if (layoutManager.findFirstVisibleItemPosition() == -1) {
                    firstItemPosition = 0;
                } else {
                    firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                }

                int time = 6000;
                if (billboards.get(firstItemPosition).getTime() != null) {
                    time = billboards.get(firstItemPosition).getTime();
                }

                // A fresh Handler bound to the calling thread's looper, the main thread for these
                // UI callbacks, replaces the previous one.
                handler = new Handler();
                billboardRunnable = new BillboardRunnable(recyclerView, layoutManager);
                handler.postDelayed(billboardRunnable, time);
            }
        }
    }

    private void removeHandler() {
        if (handler != null) {
            handler.removeCallbacks(billboardRunnable);
        }
    }

    private void getScreeners() {
        // Observing with the view lifecycle stops updates when the view is destroyed; each emitted
        // PagedList rebuilds the grid.
        categoryViewModel.getScreenersPagedList().observe(getViewLifecycleOwner(), new Observer<PagedList<Title>>() {
            @Override
            public void onChanged(PagedList<Title> titles) {
                screeners = titles;
                showOnRecyclerView();
            }
        });
    }

    private void showOnRecyclerView() {

        RecyclerView categoryRecycler = fragmentTemplateCategoryBinding.rvScreeners;
        // Checking the decoration count keeps repeated list updates from stacking the spacing
        // again.
        if (categoryRecycler.getItemDecorationCount() == 0) {
            categoryRecycler.addItemDecoration(new VerticalSpaceItemDecorator(15));
            categoryRecycler.addItemDecoration(new HorizontalSpaceItemDecorator(15));
        }
        categoryRecycler.setNestedScrollingEnabled(false);
        int spann;
        // Two columns on phones, four otherwise.
        spann = Utility.isPhone(mainActivity) ? 2 : 4;

        // Assigned to the field so onPause saves the manager that is actually on screen.
        categoryRecycler.setLayoutManager(layoutManager = new GridLayoutManager(getContext(), spann));
        categoryRecycler.setItemAnimator(new DefaultItemAnimator());

        // A new adapter for each list update resets the scroll position, which is why the saved
        // state is restored below.
        TemplateAdapter adapter = new TemplateAdapter(navController, getContext(), id);
        adapter.submitList(screeners);
        categoryRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The state comes from the last onPause; before any pause it is null and the grid starts
        // at the top.
        if (categoryViewModel.getRecyclerViewState() != null) {
            layoutManager.onRestoreInstanceState(categoryViewModel.getRecyclerViewState());
        }
    }
}
