/*
 * Runs a search screen: the query typed in the toolbar SearchView drives a paged, server-backed
 * result grid, an autocomplete list and a row of removable filter tags. Before any typing it shows
 * curated, recent and saved searches; tapping one restores that search's keyword, fields, facets
 * and year range. Filters are edited in a SearchFilterFragment, whose callbacks change this
 * fragment's state and start a new search. Every search goes through search(), which either
 * invalidates the current paged data source or builds a new SearchViewModel. Filter state lives in
 * shared fields: selectedFacets, groupsModels, persistedYearRange, storedMin/storedMax and the
 * boolean toggles, so the helpers that rebuild facets and tags must run in order.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.adapters.AutocompleteAdapter;
import com.valroto.foxfast.universal.adapters.RecentAndSavedSearchesAdapter;
import com.valroto.foxfast.universal.adapters.SearchAdapter;
import com.valroto.foxfast.universal.adapters.SearchFiltersAdapter;
import com.valroto.foxfast.universal.callbacks.AutocompleteItemCallback;
import com.valroto.foxfast.universal.callbacks.GroupsAndTotalItemsCallback;
import com.valroto.foxfast.universal.callbacks.SearchAdapterCallback;
import com.valroto.foxfast.universal.callbacks.SearchFilterCallback;
import com.valroto.foxfast.universal.callbacks.SearchSmartFragmentCallback;
import com.valroto.foxfast.universal.databinding.FragmentSearchSmartBinding;
import com.valroto.foxfast.universal.localStorage.TinyDB;
import com.valroto.foxfast.universal.model.FacetModel;
import com.valroto.foxfast.universal.model.FieldsModel;
import com.valroto.foxfast.universal.model.GroupsModel;
import com.valroto.foxfast.universal.model.PortalsManager;
import com.valroto.foxfast.universal.model.SavedSearch;
import com.valroto.foxfast.universal.model.SearchItem;
import com.valroto.foxfast.universal.model.SearchKeyword;
import com.valroto.foxfast.universal.model.SearchViewsVisibility;
import com.valroto.foxfast.universal.model.Title;
import com.valroto.foxfast.universal.services.WebService;
import com.valroto.foxfast.universal.utilities.HorizontalSpaceItemDecorator;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.utilities.UtilityKeyboard;
import com.valroto.foxfast.universal.utilities.VerticalSpaceItemDecorator;
import com.valroto.foxfast.universal.viewModels.AutocompleteViewModel;
import com.valroto.foxfast.universal.viewModels.RecentAndSavedSearchesViewModel;
import com.valroto.foxfast.universal.viewModels.SearchViewModel;
import com.valroto.foxfast.universal.viewModels.SearchViewModelFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Hosts the search screen and receives taps on filter tags through
 * SearchFiltersAdapter.ItemClickListenerFilters. Most methods read and write the shared filter
 * fields below rather than passing state as arguments.
 */
public class SearchSmartFragment extends Fragment implements SearchFiltersAdapter.ItemClickListenerFilters {

    /**
     * Set in onAttach by casting the host, so this fragment can only be attached to a
     * MainActivity.
     */
    private MainActivity activity;
    private NavController navController;

    private MenuItem mSearchMenuItem;
    private SearchView mSearchView;

    private RelativeLayout recentAndSavedSearchesLayout;
    private RecyclerView recentAndSavedSearchesView;
    private RecentAndSavedSearchesViewModel recentAndSavedSearchesViewModel;
    private RecentAndSavedSearchesAdapter recentAndSavedSearchesAdapter;

    private RelativeLayout autocompletesLayout;
    private RecyclerView autocompleteRecyclerView;
    private AutocompleteViewModel autocompleteViewModel;
    private AutocompleteAdapter autocompleteAdapter;
    private LiveData<List<String>> autocompletesLiveData;

    private RelativeLayout searchFilterLayout;
    private TextView searchTotalTextView;

    /**
     * Rebuilt with a fresh SearchAdapter each time the observed paged list changes.
     */
    private RecyclerView searchResultsRecyclverView;
    private SearchViewModel searchViewModel;
    private PagedList<Title> searchResults;

    /**
     * Holds the horizontal row of filter tags and is hidden whenever searchFilters is empty.
     */
    private RelativeLayout searchFiltersLayout;
    private RecyclerView searchFiltersRecyclverView;
    private SearchFiltersAdapter searchFiltersAdapter;

    /**
     * Recreated on every Filter tap, so it is null until the first tap and then refers to the last
     * one opened.
     */
    private SearchFilterFragment searchFilterFragment;
    /**
     * Shared with RecentAndSavedSearchesAdapter. Rows are ordered curated, then recent, then
     * saved, and the position offsets further down depend on that order.
     */
    private final List<SearchItem> searchItems = new ArrayList<>();
    /**
     * Bound into the layout in onCreateView, so its setters drive view visibility through data
     * binding.
     */
    private final SearchViewsVisibility searchViewsVisibility = new SearchViewsVisibility();
    /**
     * Shared with AutocompleteAdapter and refilled in place by getAutocompletes.
     */
    private final List<String> autocompletes = new ArrayList<>();
    /**
     * Shared with SearchFiltersAdapter: setTags rewrites it and then notifies the adapter.
     */
    private final List<String> searchFilters = new ArrayList<>();

    private Button filterBtn, shareBtn, clearAllTagsBtn;
    private ImageView btnShareImageView, btnFilterImageView;

    private FragmentSearchSmartBinding fragmentSearchSmartBinding;
    /**
     * While false, edits to the SearchView text leave the filters and results alone. It is cleared
     * before the filter screen opens and when a result is tapped, and set again in
     * onCreateOptionsMenu.
     */
    private boolean mShouldApplyTextChangeListener = true;
    private String query = "";
    /**
     * True while the shown search came from a curated or saved search. getCriteriaIds then uses
     * the saved field ids, and recent-search recording is skipped.
     */
    private boolean isFromSavedSearch = false;
    private SavedSearch savedSearch = null;

    private List<GroupsModel> groupsModels;
    /**
     * Last group edited in the filter screen. getSearchResults puts it back into each new group
     * list so the selections inside it survive a refresh.
     */
    private GroupsModel persistedGroup;
    /**
     * The "Release Year Range" group taken from the first response. It is reused in later
     * responses so its facet selections are kept, and it is dropped whenever the filters are
     * reset.
     */
    private GroupsModel persistedYearRange = null;
    private List<FacetModel> selectedFacets = new ArrayList<>();
    private List<FieldsModel> searchCriteriaFields;
    private List<Integer> searchCriteriaIds;

    private boolean includeNoReleaseYear = true;
    private boolean onIncludeNoReleaseYearClicked = false;
    private boolean titleWithScreeners = false;
    private boolean showAvailableAwards = false;

    /**
     * rangeMin and rangeMax are the slider limits taken from the unfiltered saved-search count;
     * storedMin and storedMax are the chosen range. The value -1 means unset.
     */
    private int rangeMin = -1;
    private int rangeMax = -1;
    /**
     * ReleaseYear facets from the unfiltered saved-search response, sorted by
     * getSavedSearchTotalCount and filtered by addYearRangeFacets.
     */
    private List<FacetModel> yearsRange = new ArrayList<>();
    private int storedMin = -1;
    private int storedMax = -1;

    private List<String> recentSearches = new ArrayList<>();
    private List<SavedSearch> savedSearches = new ArrayList<>();
    /**
     * Number of curated entries in savedSearches, counted by buildGlobalSearches and used by every
     * saved-search offset.
     */
    private int globalSearchesCount = 0;

    /**
     * beforeFilterCount is the total without facets and stays -1 until one arrives, which onResume
     * checks. afterFilterCount is the total with facets. Together they form the "X of Y" label.
     */
    private int beforeFilterCount = -1, afterFilterCount = 0;
    private SearchKeyword searchKeyword;
    private TinyDB tinydB;

    /**
     * Called for each new paged list from SearchViewModel. It stores the list and rebinds the
     * grid.
     */
    private final Observer<PagedList<Title>> observer = new Observer<PagedList<Title>>() {
        @Override
        public void onChanged(PagedList<Title> titles) {
            searchResults = titles;
            showSearchResultsOnRecyclerView();
        }
    };

    /**
     * Passed to RecentAndSavedSearchesAdapter. Positions arrive as adapter positions, and each
     * handler turns them into list indexes.
     */
    private final SearchSmartFragmentCallback searchSmartFragmentCallback = new SearchSmartFragmentCallback() {
        @Override
        public void onItemGlobalClicked(int position) {
            performGlobalSearch(position);
        }

        @Override
        public void onItemRecentClicked(int position) {
            performRecentSearch(position);
        }

        @Override
        public void onItemSavedClicked(int position) {
            performSavedSearch(position);
        }

        @Override
        public void onClearAllRecentClicked() {
            clearAllRecentSerches();
        }

        @Override
        public void onClearAllSavedClicked() {
            clearAllSavedSearches();
        }

        @Override
        public void onDeleteRecentClicked(int position) {
            deleteRecentSearch(position);
        }

        @Override
        public void onDeleteSavedClicked(int position) {
            deleteSavedSearch(position);
        }
    };

    /**
     * On a suggestion tap, the keyword goes into the SearchView without submitting, and
     * typeAheadSearch(true) runs the search while keeping suggestions hidden.
     */
    private final AutocompleteItemCallback autocompleteItemCallback = new AutocompleteItemCallback() {
        @Override
        public void onAutocompleteItemClicked(int position) {
            UtilityKeyboard.hideKeyboard(activity);
            autocompletesLayout.setVisibility(View.GONE);
            query = autocompletes.get(position);
            mSearchView.setQuery(query, false);
            typeAheadSearch(true);
        }

    };

    public SearchSmartFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (MainActivity) getActivity();
    }

    /**
     * The setup calls run in this order because each one assigns the views that later ones use.
     * setupSearchFilterFragment binds the share and filter buttons before setButtonsListener, and
     * setupSearchTagsRecyclerView binds clearAllTagsBtn before setClearAllTagsListner and
     * setupThemeUI.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentSearchSmartBinding = (FragmentSearchSmartBinding) DataBindingUtil
                .inflate(inflater, R.layout.fragment_search_smart, container, false);

        setHasOptionsMenu(true);
        tinydB = new TinyDB(activity);

        // The field copy must exist before any search, since getCriteriaIds and the filter screen
        // read it.
        setupFieldsIds();
        fragmentSearchSmartBinding.setSearchViewsVisibility(searchViewsVisibility);
        setupRecentAndSavedSearchesRecyclerView();
        setupAutocompleteRecyclerView();
        setupSearchResultsRecyclerView();
        setupSearchTagsRecyclerView();
        setupSearchFilterFragment();
        setButtonsListener();
        setClearAllTagsListner();
        setupThemeUI();

        return fragmentSearchSmartBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken from the view so that SearchAdapter can navigate from result items.
        navController = Navigation.findNavController(view);
    }

    /**
     * When returning with an active search whose total has arrived, this restores the result area,
     * count label, tags and grid instead of showing recent and saved searches. With no search yet,
     * it loads the recent and saved lists.
     */
    @Override
    public void onResume() {
        super.onResume();

        // If searchKeyword exists but beforeFilterCount is still -1, nothing runs here, so the
        // screen waits for the pending response.
        if (searchViewModel != null && searchKeyword != null) {
            if(beforeFilterCount != -1) {
                searchViewsVisibility.setRecentAndSavedSearchesVisibility(false);
                searchViewsVisibility.setAutocompleteVisibility(false);
                searchFilterLayout.setVisibility(View.VISIBLE);

                String searchTotal = getResultsCount(searchKeyword.getFacets(), searchKeyword.getKeyword());
                searchTotalTextView.setText(searchTotal);
                setSelectedFacetsAndTags();
                showSearchResultsOnRecyclerView();
            }

        } else {
            getRecentAndSavedSearches();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Hidden so that a suggestion list is not still showing when the user comes back.
        autocompletesLayout.setVisibility(View.GONE);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears items added by others before inflating this screen's menu, which holds only the
        // search item.
        menu.clear();
        inflater.inflate(R.menu.menu_search_smart, menu);

        activity.enableDrawer(false);

        mSearchMenuItem = menu.findItem(R.id.search_smart);
        // Expanded at once so the SearchView is always open on this screen. Collapsing it is
        // handled by setupSearchMenuItemListener.
        mSearchMenuItem.expandActionView();

        mSearchView = (SearchView) mSearchMenuItem.getActionView();
        mSearchView.setIconifiedByDefault(false);

        ImageView searchIcon = mSearchView.findViewById(R.id.search_mag_icon);
        // Removing the magnifier drawable leaves only the text field in the toolbar.
        searchIcon.setImageDrawable(null);

        mSearchView.setQueryHint(getString(R.string.toolbar_search));
        mSearchView.clearFocus();

        setupSearchMenuItemListener();
        setupSearchViewListeners();

        // Set only after the SearchView and its listeners are rebuilt, so text changes from here
        // on reset filters and search again.
        mShouldApplyTextChangeListener = true;
    }

    private void setupSearchMenuItemListener() {
        // Collapsing the action view goes back through the activity. Returning false from
        // onMenuItemActionCollapse keeps the view expanded.
        mSearchMenuItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                activity.onBackPressed();
                return false;
            }

            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return true;
            }
        });
    }

    /**
     * Builds this screen's own field list and the ids of the selected fields from it, which are
     * used as search criteria.
     */
    private void setupFieldsIds() {
        searchCriteriaFields = deepCopyOfFieldsModelArray();
        searchCriteriaIds = getFieldIds(searchCriteriaFields);
    }

    /**
     * Copies each field into a new object, so selections made here or in the filter screen do not
     * change the list held by PortalsManager.
     */
    private List<FieldsModel> deepCopyOfFieldsModelArray() {
        List<FieldsModel> fieldsModelsCopy = new ArrayList<>();
        List<FieldsModel> fieldsModels = PortalsManager.getInstance().getSearchCriteriaFields();

        for (FieldsModel f: fieldsModels) {
            FieldsModel copy = new FieldsModel();
            copy.setName(f.getName());
            copy.setField(f.getField());
            copy.setSelected(f.isSelected());
            fieldsModelsCopy.add(copy);
        }

        return fieldsModelsCopy;
    }

    /**
     * Example: fields (1, selected), (2, not selected), (3, selected) give [1, 3]. An empty list
     * gives an empty list.
     */
    private List<Integer> getFieldIds(List<FieldsModel> fieldsModels) {
        List<Integer> fieldIds = new ArrayList<>();
        for (FieldsModel fieldsModel : fieldsModels) {
            if (fieldsModel.isSelected()) fieldIds.add(fieldsModel.getField());
        }
        return fieldIds;
    }

    private void setupThemeUI() {
        clearAllTagsBtn.setTextColor(getResources().getColor(R.color.colorFF, null));
    }

    private void setupSearchFilterFragment() {
        searchFilterLayout = fragmentSearchSmartBinding.rlSearchFilterArea;
        searchTotalTextView = fragmentSearchSmartBinding.tvSearchTotal;
        shareBtn = fragmentSearchSmartBinding.btnShare;
        btnShareImageView = fragmentSearchSmartBinding.ivBtnShare;
        filterBtn = fragmentSearchSmartBinding.btnFilter;
        btnFilterImageView = fragmentSearchSmartBinding.ivBtnFilter;
    }

    private void setupSearchViewListeners() {
        // Any focus on the query box leaves saved-search mode, so later searches use this screen's
        // own criteria.
        mSearchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isFromSavedSearch = false;
                }
            }
        });

        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String queryText) {
                // Records the query as a recent search. Returning false lets SearchView run its
                // default submit handling.
                updateRecentSearches();
                autocompletesLayout.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String queryText) {
                // Each real text change resets every filter toggle, the year range and the
                // selected facets, and clears the tags, before searching the new text.
                if (mShouldApplyTextChangeListener) {

                    recentAndSavedSearchesLayout.setVisibility(View.GONE);
                    isFromSavedSearch = false;
                    includeNoReleaseYear = true;
                    titleWithScreeners = false;
                    showAvailableAwards = false;
                    persistedYearRange = null;
                    selectedFacets.clear();
                    storedMin = -1;
                    storedMax = -1;
                    yearsRange.clear();
                    setTags();

                    query = queryText;

                    // An empty query keeps suggestions hidden. Any other text lets
                    // getAutocompletes show them.
                    boolean hideAutocomplete = query.equals("");
                    typeAheadSearch(hideAutocomplete);
                }
                return false;
            }
        });
    }

    //SHARE
    private List<String> getSavedSearchesNames() {
        // Collects the name of every entry in savedSearches, curated ones included, in list order.
        List<String> savedSearchNames = new ArrayList<>();
        for (SavedSearch search : savedSearches) {
            savedSearchNames.add(search.getName());
        }

        return savedSearchNames;
    }

    private void share() {
        ShareCompat.IntentBuilder.from(activity)
                .setType("text/plain")
                .setChooserTitle("Share")
                .setText("Test share")
                .startChooser();
    }

    /**
     * The filter button records the query as recent, builds a new SearchFilterFragment loaded with
     * the current state, attaches callbacks that feed changes back here, and adds it on top of
     * this screen.
     */
    private void setButtonsListener() {
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });

        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateRecentSearches();

                searchFilterFragment = SearchFilterFragment.newInstance(query);
                // Passes the same list object held by this fragment, so both screens share the
                // field entries.
                searchFilterFragment.setFieldsModels(searchCriteriaFields);
                searchFilterFragment.setGroupsModels(groupsModels);
                searchFilterFragment.setIncludeNoReleaseYear(includeNoReleaseYear);
                searchFilterFragment.setTitleWithScreeners(titleWithScreeners);
                searchFilterFragment.setShowOnlyAwardsWon(showAvailableAwards);
                searchFilterFragment.setRangeMinMax(rangeMin, rangeMax);
                searchFilterFragment.setStoredYearRanges(storedMin, storedMax);


                // Both branches pass the saved-search names; only the saved-search flag and model
                // differ.
                if (isFromSavedSearch) {
                    searchFilterFragment.setIsFromSavedSearch(true);
                    searchFilterFragment.setSavedSearchModel(savedSearch);
                    searchFilterFragment.setSavedSearchesNames(getSavedSearchesNames());
                } else {
                    searchFilterFragment.setIsFromSavedSearch(false);
                    searchFilterFragment.setSavedSearchModel(null);
                    searchFilterFragment.setSavedSearchesNames(getSavedSearchesNames());
                }

                searchFilterFragment.setCallback(new SearchFilterCallback() {
                    @Override
                    public void onGroupSelected(GroupsModel peristedGroupModel) {
                        // Example: facets [unselected, selected] give true, and [unselected] gives
                        // false. An empty facet list keeps the starting value true.
                        boolean facetSelected = true;
                        List<FacetModel> facets = peristedGroupModel.getFacets();
                        for (FacetModel facet : facets) {
                            if (facet.isSelected()) {
                                facetSelected = true;
                                break;
                            } else {
                                facetSelected = false;
                            }
                        }

                        persistedGroup = peristedGroupModel;
                        setSelectedFacetsAndTags();
                        // Searches with the saved criteria in saved-search mode. Passing
                        // facetSelected lets getSearchResults put persistedGroup back into the
                        // group list.
                        search(query, selectedFacets,
                                getCriteriaIds(), includeNoReleaseYear, facetSelected, true);
                    }

                    @Override
                    public void onRangeChanged(int min, int max) {
                        storedMin = min;
                        storedMax = max;

                        setSelectedFacets();
                        addRangeYears();
                        setTags();

                        searchCriteriaIds = getFieldIds(searchCriteriaFields);

                        boolean facetSelected = true;
                        // The true value goes to typeAheadSearch as hideAutocomplete, so
                        // suggestions stay hidden while filtering. The same applies in the
                        // callbacks below.
                        typeAheadSearch(facetSelected);
                    }

                    @Override
                    public void onReleaseYearSelected(boolean desiredState) {
                        // Marks that the checkbox was used, which makes addRangeYears add year
                        // facets even when no range is stored.
                        onIncludeNoReleaseYearClicked = true;
                        includeNoReleaseYear = desiredState;

                        setSelectedFacetsAndTags();

                        searchCriteriaIds = getFieldIds(searchCriteriaFields);

                        boolean facetSelected = true;
                        typeAheadSearch(facetSelected);
                    }

                    @Override
                    public void onCriteriaSelected() {
                        setSelectedFacetsAndTags();
                        searchCriteriaIds = getFieldIds(searchCriteriaFields);

                        boolean facetSelected = true;
                        typeAheadSearch(facetSelected);
                    }

                    @Override
                    public void onTitleWithScreenersClicked(boolean desiredState) {
                        titleWithScreeners = desiredState;
                        setSelectedFacetsAndTags();
                        searchCriteriaIds = getFieldIds(searchCriteriaFields);

                        boolean facetSelected = true;
                        typeAheadSearch(facetSelected);
                    }

                    @Override
                    public void onShowOnlyAwardsWonClicked(boolean desiredState) {
                        showAvailableAwards = desiredState;
                        // The awards toggle is the first facet of the AwardsWinnersOnly group,
                        // wherever it sits in the list.
                        for (GroupsModel groupsModel : groupsModels) {
                            if (groupsModel.getFacetGroupDisplayName().equals("AwardsWinnersOnly")) groupsModel.getFacets().get(0).setSelected(showAvailableAwards);
                        }
                        setSelectedFacetsAndTags();
                        searchCriteriaIds = getFieldIds(searchCriteriaFields);

                        boolean facetSelected = true;
                        typeAheadSearch(facetSelected);
                    }

                    @Override
                    public void onSaveSearchBtnClicked(String name, int searchId) {
                        // Sends the current query, facets, criteria ids and year flag under the
                        // name and id from the filter screen.
                        saveSearch(name, query, selectedFacets, searchCriteriaIds, includeNoReleaseYear, searchId);
                    }
                });

                // Turned off so that text events while the filter screen is shown do not reset the
                // filters it is editing.
                mShouldApplyTextChangeListener = false;
                // Uses add rather than replace and puts the transaction on the back stack, so Back
                // removes the filter screen and leaves this one as it was.
                activity.getSupportFragmentManager().beginTransaction()
                        .add(R.id.search_content, searchFilterFragment, "FILTER")
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    /**
     * The order matters: setSelectedFacets clears and rebuilds the list, addRangeYears appends the
     * year facets, and setTags turns the result into tags.
     */
    private void setSelectedFacetsAndTags() {
        setSelectedFacets();
        addRangeYears();
        setTags();
    }

    private void setSelectedFacets() {
        // With no groups yet, the list stays empty.
        selectedFacets.clear();
        if (groupsModels != null && groupsModels.size() > 0) {
            // The screeners toggle lives in the first facet of a group named "HasScreeners",
            // wherever that group sits.
            for (GroupsModel groupsModel : groupsModels) {
                if(groupsModel.getFacetGroupDisplayName().equals("HasScreeners")) groupsModel.getFacets().get(0).setSelected(titleWithScreeners);
            }

            for (GroupsModel groupsModelsObject : groupsModels) {
                // Skipped because year facets are added by addRangeYears from the stored range,
                // not from their selection flags.
                if (groupsModelsObject.getName().equals("ReleaseYear")) {
                    continue;
                }
                for (FacetModel facetModel : (groupsModelsObject.getFacets())) {
                    if (facetModel.isSelected()) {
                        selectedFacets.add(facetModel);
                    }
                }
            }
        }
    }

    /**
     * When a range is stored, it adds year facets between storedMin and storedMax. It takes them
     * from yearsRange if the saved-search count filled it, otherwise from persistedYearRange.
     * Example: range 1990 to 2000 with facets 1985, 1995 and 2005 adds only 1995.
     */
    private void addRangeYears() {
        if (storedMin != -1 && storedMax != -1) {

            if(!yearsRange.isEmpty()) {
                addYearRangeFacets();
            } else {
                // This branch relies on persistedYearRange being set by an earlier search
                // response.
                Collections.sort(persistedYearRange.getFacets(), FacetModel.getFacetsComparator());

                for (FacetModel facet : persistedYearRange.getFacets()) {
                    // Facet values must parse as integers, or parseInt throws
                    // NumberFormatException.
                    int year = Integer.parseInt(facet.getValue());
                    if (year >= storedMin && year  <= storedMax) {
                        selectedFacets.add(facet);
                    }
                }
            }
        } else if(onIncludeNoReleaseYearClicked) {
                if (yearsRange.isEmpty()) { // selected checkbox to include 'No Release Year' facets
                    Collections.sort(persistedYearRange.getFacets(), FacetModel.getFacetsComparator());
                    selectedFacets.addAll(persistedYearRange.getFacets());
                } else {
                    addYearRangeFacets();
                }

        }
    }

    /**
     * Bounds are inclusive: with storedMin 2000 and storedMax 2005, both 2000 and 2005 are added.
     */
    private void addYearRangeFacets() {
        for (FacetModel facet : yearsRange) {
            int year = Integer.parseInt(facet.getValue());
            if (year >= storedMin && year  <= storedMax) {
                selectedFacets.add(facet);
            }
        }
    }

    //TAGS
    private void setClearAllTagsListner() {
        // Clears every toggle and facet, rebuilds the now empty facet list and tags, and searches
        // again with only the keyword and criteria.
        clearAllTagsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetFilters();
                // Assumes groupsModels has been set by a search response before this button can be
                // tapped.
                for (GroupsModel groupsModelsObject : groupsModels) {
                    for (FacetModel facet : groupsModelsObject.getFacets()) {
                        facet.setSelected(false);
                    }
                }

                setSelectedFacets();
                setTags();

                search(query, selectedFacets, getCriteriaIds(), includeNoReleaseYear, true, true);
            }
        });
    }

    /**
     * Unlike the reset on text change, this also clears the slider limits rangeMin and rangeMax.
     */
    private void resetFilters() {
        includeNoReleaseYear = true;
        titleWithScreeners = false;
        showAvailableAwards = false;
        persistedYearRange = null;
        selectedFacets.clear();
        rangeMin = -1;
        rangeMax = -1;
        storedMin = -1;
        storedMax = -1;
    }

    /**
     * Builds one tag per selected facet from its display name. All ReleaseYear facets fold into
     * one range tag, added only when a range is stored and at least one year facet is selected.
     */
    private void setTags() {
        searchFilters.clear();
        List<String> years = new ArrayList<>();
        for (FacetModel model : selectedFacets) {
            if (model.getCategoryType().equals("ReleaseYear")) {
                if (storedMin != -1 && storedMax != -1) {
                    String yearValue = model.getValue();
                    years.add(yearValue);
                }
            } else {
                String displayName = model.getDisplayName();
                searchFilters.add(displayName);
            }
        }

        if (!years.isEmpty()) {
            // Example: storedMin 1990 and storedMax 2000 give the tag "1990 !-! 2000".
            // onItemClickFilters looks for the " !-! " marker to recognise this tag.
            String savedValue = storedMin + " !-! " + storedMax;
            searchFilters.add(savedValue);
        }

        if (searchFilters.size() > 0) {
            searchFiltersLayout.setVisibility(View.VISIBLE);
        } else {
            searchFiltersLayout.setVisibility(View.GONE);
        }

        searchFiltersAdapter.notifyDataSetChanged();
    }

    /**
     * In saved-search mode this uses the saved search's field ids; otherwise it uses the ids built
     * from this screen's fields.
     */
    private List<Integer> getCriteriaIds() {
        return isFromSavedSearch? savedSearch.getFilters().getFields(): searchCriteriaIds;
    }

    //FETCHES
    private void typeAheadSearch(boolean hideAutocomplete) {
        // Always passes facetSelected false and asks to reuse the data source, so an existing view
        // model is reloaded. The flag only controls whether suggestions may show.
        search(query, selectedFacets, searchCriteriaIds, includeNoReleaseYear, false, true);
        getAutocompletes(query, hideAutocomplete);
    }

    /**
     * Keeps at most five distinct recent queries in TinyDB, newest first. An empty query,
     * saved-search mode or a query already stored leaves the list unchanged. Example: [a,b,c,d,e]
     * plus f gives [f,a,b,c,d].
     */
    private void updateRecentSearches() {
        if (query.isEmpty() || isFromSavedSearch) return;
        List<String> searches = tinydB.getListString(getString(R.string.tiny_db_name));

        for (int i = 0; i < searches.size(); i++) {  // duplicates not allowed
            if (searches.get(i).equals(query)) return;
        }

        searches.add(0, query);

        if (searches.size() > 5) {
            List<String> newSearches = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                newSearches.add(searches.get(i));
            }
            recentSearches = newSearches;
        } else {
            recentSearches = searches;
        }

        // The cast needs the list from TinyDB, or the new list built above, to be an ArrayList.
        tinydB.putListString(getString(R.string.tiny_db_name), (ArrayList<String>) recentSearches);
    }

    /**
     * Runs the saved search's keyword and fields with no facets to get the unfiltered total and
     * the full set of release years for the range slider.
     */
    private void getSavedSearchTotalCount(String query, List<Integer> searchCriteriaFields) {

        WebService.getInstance().search(query, new ArrayList<FacetModel>(), searchCriteriaFields, false,
                new GroupsAndTotalItemsCallback() {
                    @Override
                    public void onGroupsAndTotalItemsFetched(String query, int totalItems,
                                                             List<GroupsModel> groups, List<Title> titles, int error) {
                        // This error code sends the user to authentication, and nothing else in
                        // the response is used.
                        if(error == 3) {
                            activity.navigateToAuth();
                            return;
                        }

                        // Recorded as the "of Y" total shown beside filtered counts.
                        beforeFilterCount = totalItems;

                        for (GroupsModel model : groups) {
                            if (model.getName().equals("ReleaseYear")) {
                                // Keeps the response's own facet list, which addYearRangeFacets
                                // filters by the stored range.
                                yearsRange = model.getFacets();
                                break;
                            }
                        }

                        // After sorting with the facet comparator, the first and last values
                        // become the slider limits. They are set only when there is at least one
                        // ReleaseYear facet.
                        Collections.sort(yearsRange, FacetModel.getFacetsComparator());
                        if (!yearsRange.isEmpty()) {
                            rangeMin = Integer.parseInt(yearsRange.get(0).getValue());
                            rangeMax = Integer.parseInt(yearsRange.get(yearsRange.size()-1).getValue());
                        }
                    }
                });
    }

    /**
     * Builds a SearchViewModel for the keyword with a callback that handles each response. The
     * callback refreshes the group list, keeps the persisted year-range and edited groups, updates
     * the count label, and passes the groups to an open filter screen.
     */
    private void getSearchResults(final SearchKeyword searchKeyword) {
        SearchViewModelFactory searchViewModelFactory = new SearchViewModelFactory(activity.getApplication(),
                searchKeyword, new GroupsAndTotalItemsCallback() {
            @Override
            public void onGroupsAndTotalItemsFetched(String query, int totalItems, List<GroupsModel> groups, List<Title> titles, int error) {
                // For this error code, the result header, count and suggestions are cleared, and
                // the groups and counts are left unchanged.
                if (error == 2) {
                    searchFilterLayout.setVisibility(View.GONE);
                    searchTotalTextView.setText("");
                    autocompleteAdapter.clear();
                    autocompleteAdapter.notifyDataSetChanged();
                } else {
                    searchViewsVisibility.setNo_results(totalItems == 0);
                    groupsModels = groups;

                    // After the first response, the kept year-range group replaces the fresh one,
                    // so year selections survive. On the first response the group is stored for
                    // later.
                    if (persistedYearRange != null) {
                        for (int i=0; i<groupsModels.size(); i++) {
                            if(groupsModels.get(i).getFacetGroupDisplayName().equals("Release Year Range")) {
                                groupsModels.set(i, persistedYearRange);
                                break;
                            }
                        }
                    } else {
                        for (GroupsModel model : groupsModels) {
                            if (model.getFacetGroupDisplayName().equals("Release Year Range")) {
                                persistedYearRange = model;
                            }
                        }
                    }

                    // Reads the fragment's current searchKeyword, not the one given to this
                    // factory, so the latest search decides whether persistedGroup is put back.
                    if (SearchSmartFragment.this.searchKeyword.isFacetSelected() && persistedGroup != null) {
                        String searchedGroupName = persistedGroup.getName();
                        int i=0;
                        for (; i<groupsModels.size(); i++) {
                            if(groupsModels.get(i).getName().equals(searchedGroupName)) {
                                break;
                            }
                        }

                        // group not found: fall back to the first position
                        if (i == groupsModels.size()) {
                            i = 0;
                        }

                        groupsModels.set(i, persistedGroup);
                    }

                    searchFilterLayout.setVisibility(View.VISIBLE);

                    String searchTotal;
                    // A search with no facets sets the base total; a search with facets sets the
                    // filtered total. Example: 120 unfiltered, then 8 filtered on "cat", gives "8
                    // of 120 results for "cat"".
                    if (SearchSmartFragment.this.searchKeyword.getFacets().size() == 0) {
                        beforeFilterCount = totalItems;
                        searchTotal = getResultsCount(SearchSmartFragment.this.searchKeyword.getFacets(), query);
                    } else {
                        afterFilterCount = totalItems;
                        searchTotal = getResultsCount(SearchSmartFragment.this.searchKeyword.getFacets(), query);
                    }
                    searchTotalTextView.setText(searchTotal);

                    // An open filter screen is rebuilt with the new groups so its counts and
                    // options match the results.
                    if (searchFilterFragment != null && searchFilterFragment.isVisible()) {
                        searchFilterFragment.setGroupsModels(groupsModels);
                        searchFilterFragment.buildUI();
                    }

                    if (isFromSavedSearch) {
                        // In saved-search mode, the tags come from the saved facets rather than
                        // from the group selections.
                        selectedFacets = new ArrayList<>(savedSearch.getFilters().getFacets());
                        setTags();
                    }
                }
            }
        });

        // The provider would return a view model kept from before the screen was made again, with
        // its old keyword and callback, and ignore this factory. Clearing the store makes it build
        // a new one from the factory.
        getViewModelStore().clear();
        searchViewModel = new ViewModelProvider(this, searchViewModelFactory).get(SearchViewModel.class);
        searchViewModel.getSearchPagedList().observe(this, observer);
    }

    //SEARCH RESULTS
    private void setupSearchResultsRecyclerView() {
        searchResultsRecyclverView = fragmentSearchSmartBinding.rvSearch;

        VerticalSpaceItemDecorator verticalSpaceItemDecoration = new VerticalSpaceItemDecorator(15);
        searchResultsRecyclverView.addItemDecoration(verticalSpaceItemDecoration);

        HorizontalSpaceItemDecorator horizontalSpaceItemDecoration = new HorizontalSpaceItemDecorator(15);
        searchResultsRecyclverView.addItemDecoration(horizontalSpaceItemDecoration);

        searchResultsRecyclverView.setNestedScrollingEnabled(false);

        int spanCount = Utility.isPhone(activity) ? 2: 4;
        GridLayoutManager mgrManager = new GridLayoutManager(getContext(), spanCount);
        searchResultsRecyclverView.setLayoutManager(mgrManager);
        searchResultsRecyclverView.setItemAnimator(new DefaultItemAnimator());

        searchResultsRecyclverView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //Hide the soft keyboard on scrolling
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if(dy != 0) {
                    UtilityKeyboard.hideKeyboard(activity);
                }
            }
        });

        searchResultsRecyclverView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
                autocompletesLayout.setVisibility(View.GONE);
                // Returning false lets the touch reach the result items after the suggestions are
                // hidden.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, MotionEvent e) { }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
        });
    }

    /**
     * A new adapter is built for each paged list, so the grid starts again from the first page of
     * results.
     */
    private void showSearchResultsOnRecyclerView() {
        final SearchAdapter adapter = new SearchAdapter(getContext(), navController);
        adapter.setCallback(new SearchAdapterCallback() {
            @Override
            public void onSearchAdapterItemClicked() {
                // Turned off so that a text event when coming back from a tapped result does not
                // reset the current filters and results.
                mShouldApplyTextChangeListener = false;
            }
        });
        adapter.submitList(searchResults);
        searchResultsRecyclverView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private SearchKeyword createSearchKeyword(String keyword, List<FacetModel> facets,
                                              List<Integer> criteria, boolean includeNoReleaseYear,
                                              boolean facetSelected) {
        return new SearchKeyword(keyword, facets, criteria, includeNoReleaseYear, facetSelected);
    }

    /**
     * Stores the new keyword in searchKeyword first, because the response callback reads that
     * field. Then it reloads the current data source if reuse is allowed and a view model exists,
     * or builds a new view model. Saved-search paths pass false, so they always get a new one.
     */
    private void search(final String keyword, final List<FacetModel> facets,
                        List<Integer> criteria, boolean includeNoReleaseYear,
                        final boolean facetSelected, final boolean dataSourceNotInvalidated) {

        searchKeyword = createSearchKeyword(keyword, facets, criteria, includeNoReleaseYear, facetSelected);

        if (dataSourceNotInvalidated && searchViewModel != null) setNewDataSource(searchKeyword);
        else getSearchResults(createSearchKeyword(keyword, facets, criteria, includeNoReleaseYear, facetSelected));

    }

    private void setNewDataSource(SearchKeyword searchKeyword) {
        try {
            // The view model takes the new keyword first. Invalidating the current paged list's
            // data source then makes it load again with that keyword.
            searchViewModel.createNewDataSource(searchKeyword);
            searchViewModel.getSearchPagedList().getValue().getDataSource().invalidate();
        } catch (NullPointerException e) {
            Toast.makeText(activity, "Oops, something went wrong. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Chooses singular or plural from the count shown first. Example: no facets and a base of 1
     * gives "1 result for "x""; facets with 1 of 40 gives "1 of 40 result for "x"".
     */
    private String getResultsCount(List<FacetModel> facets, String query) {
        String resultsCount = "";
        if (facets.size() == 0) {
            if (beforeFilterCount == 1) resultsCount = beforeFilterCount + " result for \"" + query + "\"";
            else resultsCount = beforeFilterCount + " results for \"" + query + "\"";
        } else {
            if (afterFilterCount == 1) resultsCount = afterFilterCount + " of " + beforeFilterCount + " result for \"" + query + "\"";
            else resultsCount = afterFilterCount + " of " + beforeFilterCount + " results for \"" + query + "\"";
        }
        return resultsCount;
    }

    private void saveSearch(String name, String query, List<FacetModel> facets, List<Integer> criteria, Boolean includeNoReleaseYear, int id) {
        WebService.getInstance().saveSearch(name, query, facets, criteria, includeNoReleaseYear, id);
    }

    //RECENT AND SAVED SEARCHES
    private void setupRecentAndSavedSearchesRecyclerView() {
        recentAndSavedSearchesLayout = fragmentSearchSmartBinding.rlRecentAndSavedSearches;
        recentAndSavedSearchesView = fragmentSearchSmartBinding.rvRecentAndSavedSearches;
        recentAndSavedSearchesView.setHasFixedSize(false);

        recentAndSavedSearchesView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        recentAndSavedSearchesAdapter = new RecentAndSavedSearchesAdapter(activity, searchItems);
        recentAndSavedSearchesAdapter.setCallback(searchSmartFragmentCallback);
        recentAndSavedSearchesView.setAdapter(recentAndSavedSearchesAdapter);
    }

    /**
     * Removing earlier observers first stops repeated onResume calls from stacking observers. Only
     * the saved-search observer rebuilds the rows, so recent searches appear once saved searches
     * are delivered.
     */
    private void getRecentAndSavedSearches() {
        recentAndSavedSearchesViewModel = ViewModelProviders.of(this).get(RecentAndSavedSearchesViewModel.class);
        LiveData<List<String>> recentSearchesLiveData = recentAndSavedSearchesViewModel.getRecentSearches();
        recentSearchesLiveData.removeObservers(this);
        recentSearchesLiveData.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> recent_searches) {
                recentSearches = recent_searches;
            }
        });

        LiveData<List<SavedSearch>> savedSearchesLiveData = recentAndSavedSearchesViewModel.getSavedSearches();
        savedSearchesLiveData.removeObservers(this);
        savedSearchesLiveData.observe(this, new Observer<List<SavedSearch>>() {
            @Override
            public void onChanged(List<SavedSearch> saved_searches) {
                savedSearches = saved_searches;
                buildRecentAndSavedSearchItems();
            }
        });
    }

    /**
     * buildGlobalSearches must run before buildSavedSearches because it sets globalSearchesCount.
     * The panel is shown only when at least one row exists.
     */
    private void buildRecentAndSavedSearchItems() {
        recentAndSavedSearchesAdapter.clear();

        searchItems.addAll(buildGlobalSearches());
        searchItems.addAll(buildRecentSearches());
        searchItems.addAll(buildSavedSearches());

        searchViewsVisibility.setRecentAndSavedSearchesVisibility(!searchItems.isEmpty());

        recentAndSavedSearchesAdapter.setSearchItems(searchItems);
    }

    private List<SearchItem> buildGlobalSearches() {
        List<SearchItem> searchItems = new ArrayList<>();
        globalSearchesCount = 0;
        // Counts curated entries and adds one row per curated name. Example: 5 saved searches with
        // 2 curated give 2 rows and a count of 2.
        for (int i=0; i<savedSearches.size(); i++) { //Global Searches - curated saved searches
            if(savedSearches.get(i).getCurated()) {
                globalSearchesCount++;
                String globalSearchName = savedSearches.get(i).getName();
                searchItems.add(new SearchItem(globalSearchName, 4));
            }
        }

        return searchItems;
    }

    private List<SearchItem> buildRecentSearches() {
        List<SearchItem> searchItems = new ArrayList<>();
        // Adds a "Recent Searches" label row before the queries, and nothing at all when there are
        // no recent searches.
        if (!recentSearches.isEmpty()) { //Recent Searches
            searchItems.add(new SearchItem("Recent Searches", 0));
            for (String recentSearch : recentSearches) {
                searchItems.add(new SearchItem(recentSearch, 2));
            }
        }

        return searchItems;
    }

    private List<SearchItem> buildSavedSearches() {
        List<SearchItem> searchItems = new ArrayList<>();

        // Takes the first size minus globalSearchesCount entries, so it relies on curated searches
        // being at the end of savedSearches.
        if ((savedSearches.size() - globalSearchesCount) > 0) { //Saved Searches

            searchItems.add(new SearchItem("Saved Searches", 1));
            for (int i = 0; i < savedSearches.size() - globalSearchesCount; i++) {
                String savedSearchName = savedSearches.get(i).getName();
                searchItems.add(new SearchItem(savedSearchName, 3));

            }
        }

        return searchItems;
    }

    /**
     * Skips the curated rows and each label row. Example: 2 curated and 3 recent rows put the
     * first saved row at position 2+3+2 = 7; with no recent rows it is at 2+1 = 3.
     */
    private int getOffsetForSavedSearches() {
        int offsetWhenNoRecentSearches = globalSearchesCount + 1,
                offsetWhenRecentSearches = globalSearchesCount + recentSearches.size() + 2;

        return recentSearches.isEmpty() ? offsetWhenNoRecentSearches: offsetWhenRecentSearches;
    }

    /**
     * Skips the curated rows and the "Recent Searches" label. Example: with 2 curated rows,
     * position 3 is recent index 0.
     */
    private int getOffsetForRecentSearches() {
         return globalSearchesCount + 1;
    }

    /**
     * Sets the stored range to the lowest and highest ReleaseYear facet of the saved search. With
     * no year facets, storedMin and storedMax stay as they were.
     */
    private void setStoredMinMaxValues() {
        List<FacetModel> savedSearchYears = new ArrayList<>();
        for (FacetModel facet: savedSearch.getFilters().getFacets()) {
            if (facet.getCategoryType().equals("ReleaseYear")) savedSearchYears.add(facet);
        }
        Collections.sort(savedSearchYears, FacetModel.getFacetsComparator());

        if (!savedSearchYears.isEmpty()) {
            storedMin = Integer.parseInt(savedSearchYears.get(0).getValue());
            storedMax = Integer.parseInt(savedSearchYears.get(savedSearchYears.size() - 1).getValue());
        }
    }

    /**
     * Selects each local field whose id is in the saved search and deselects the rest, so the
     * filter screen shows the saved criteria.
     */
    private void savedSearchParseCriteria(SavedSearch savedSearch) {
        List<Integer> fields = savedSearch.getFilters().getFields();
        for (FieldsModel fieldsModel : searchCriteriaFields) {
            fieldsModel.setSelected(fields.contains(fieldsModel.getField()));
        }
    }

    /**
     * Curated rows start at adapter position 0. A row at position p maps to savedSearches index p
     * plus the number of non-curated entries. Example: 5 saved searches with 2 curated, position 1
     * gives index 4.
     */
    private void performGlobalSearch(int position) {
        isFromSavedSearch = true;
        recentAndSavedSearchesLayout.setVisibility(View.GONE);
        autocompletesLayout.setVisibility(View.GONE);

        position = position == 0
                ? (savedSearches.size() - globalSearchesCount)
                : (position + (savedSearches.size() - globalSearchesCount));

        savedSearch = savedSearches.get(position);

        if (savedSearch != null && savedSearch.getFilters() != null) {
            query = savedSearch.getFilters().getKeyword();

            setStoredMinMaxValues();
            savedSearchParseCriteria(savedSearch);

            includeNoReleaseYear = savedSearch.getFilters().getIncludeNoReleaseYear();
            // Fetched separately, because the count label and the year slider need the unfiltered
            // total and years.
            getSavedSearchTotalCount(query, savedSearch.getFilters().getFields());

            search(query, savedSearch.getFilters().getFacets(),
                    savedSearch.getFilters().getFields(), includeNoReleaseYear, false, false);
        } else {
            activity.showGenericAlertDialog();
        }
    }

    /**
     * Recent searches run through typeAheadSearch with suggestions hidden. They keep the current
     * criteria and do not enter saved-search mode.
     */
    private void performRecentSearch(int position) {
        recentAndSavedSearchesLayout.setVisibility(View.GONE);
        query = recentSearches.get(position - getOffsetForRecentSearches());

        boolean hideAutocomplete = true;
        typeAheadSearch(hideAutocomplete);

    }

    /**
     * Maps the adapter position to a saved-search index using getOffsetForSavedSearches, then
     * restores that search's keyword, year range, criteria and year flag before running it.
     */
    private void performSavedSearch(int position) {
        isFromSavedSearch = true;
        recentAndSavedSearchesLayout.setVisibility(View.GONE);
        autocompletesLayout.setVisibility(View.GONE);

        int offsetForSavedSearches = getOffsetForSavedSearches();
        position = position - offsetForSavedSearches;

        savedSearch = savedSearches.get(position);
        query = savedSearch.getFilters().getKeyword();

        setStoredMinMaxValues();
        savedSearchParseCriteria(savedSearch);

        includeNoReleaseYear = savedSearch.getFilters().getIncludeNoReleaseYear();
        getSavedSearchTotalCount(query, savedSearch.getFilters().getFields());

        search(query, savedSearch.getFilters().getFacets(),
               savedSearch.getFilters().getFields(), includeNoReleaseYear, false, false);
    }

    /**
     * Empties the list in memory and in TinyDB, then rebuilds the rows.
     */
    private void clearAllRecentSerches() {
        recentSearches.clear();
        tinydB.putListString(getString(R.string.tiny_db_name), new ArrayList<String>());

        buildRecentAndSavedSearchItems();
    }

    /**
     * Removes the entries before the first curated one from the local list, or all entries when
     * there is none, then rebuilds the rows. It calls the web service with -1.
     */
    private void clearAllSavedSearches() {
        int indexOfSavedSearchToDeleteTo = 0;
        boolean hasCuratedSearchFound = false;
        for (int i = 0; i < savedSearches.size(); i++) {
            if(savedSearches.get(i).getCurated()) {
                hasCuratedSearchFound = true;
                indexOfSavedSearchToDeleteTo = i;
                break;
            }
        }

        if (hasCuratedSearchFound) {
            savedSearches.subList(0, indexOfSavedSearchToDeleteTo).clear(); //leave saved curated searches
        } else {
            savedSearches.clear();
        }

        WebService.getInstance().deleteSavedSearch(-1);

        buildRecentAndSavedSearchItems();
    }

    /**
     * Reads the stored list from TinyDB rather than the in-memory one, removes the row's index,
     * and writes the list back.
     */
    private void deleteRecentSearch(int position) {
        List<String> searchesToUpdate = tinydB.getListString(getString(R.string.tiny_db_name));
        searchesToUpdate.remove(position - getOffsetForRecentSearches());

        recentSearches = searchesToUpdate;
        tinydB.putListString(getString(R.string.tiny_db_name), (ArrayList<String>) recentSearches);
        buildRecentAndSavedSearchItems();
    }

    /**
     * The same offset as performSavedSearch turns the row into an index. The server is asked to
     * delete that id and the entry is removed locally before the rows are rebuilt.
     */
    private void deleteSavedSearch(int position) {
        int offsetForSavedSearches = getOffsetForSavedSearches();
        position = position - offsetForSavedSearches;
        final int id = savedSearches.get(position).getId();

        WebService.getInstance().deleteSavedSearch(id);

        savedSearches.remove(position);

        buildRecentAndSavedSearchItems();
    }

    //AUTOCOMPLETES
    private void setupAutocompleteRecyclerView() {
        autocompletesLayout = fragmentSearchSmartBinding.rlAutocompletes;
        autocompleteRecyclerView = fragmentSearchSmartBinding.rvAutocomplete;
        autocompleteRecyclerView.setHasFixedSize(false);

        autocompleteRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

        autocompleteAdapter = new AutocompleteAdapter(autocompletes);
        autocompleteAdapter.setCallback(autocompleteItemCallback);
        autocompleteRecyclerView.setAdapter(autocompleteAdapter);

        autocompleteViewModel = ViewModelProviders.of(this).get(AutocompleteViewModel.class);
    }

    /**
     * Drops the observer of the previous keyword so that its late results cannot replace newer
     * suggestions, then observes the new keyword's list.
     */
    private void getAutocompletes(String keyword, final boolean hideAutocomplete) {

        if (autocompletesLiveData != null) autocompletesLiveData.removeObservers(this);
        autocompletesLiveData = autocompleteViewModel.getAutocompletes(keyword);
        autocompletesLiveData.observe(this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> returnedAutocompletes) {
                // The shared list is always refilled, even when hidden, so a later suggestion tap
                // reads the latest results.
                autocompletes.clear();
                autocompletes.addAll(returnedAutocompletes);

                if (hideAutocomplete) {
                    autocompleteAdapter.clear();
                    searchViewsVisibility.setAutocompleteVisibility(false);
                } else {
                    searchViewsVisibility.setAutocompleteVisibility(!autocompletes.isEmpty());
                    autocompleteAdapter.setAutocompletes(autocompletes);
                }
            }
        });
    }

    /**
     * Sets up a horizontal, 30-unit spaced row of filter tags whose taps come back to
     * onItemClickFilters.
     */
    private void setupSearchTagsRecyclerView() {
        searchFiltersLayout = fragmentSearchSmartBinding.rlFiltersTags;
        clearAllTagsBtn = fragmentSearchSmartBinding.btnClearAllTags;

        searchFiltersRecyclverView = fragmentSearchSmartBinding.rvFilterTags;
        searchFiltersRecyclverView.setHasFixedSize(false);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
        searchFiltersRecyclverView.setLayoutManager(layoutManager);
        HorizontalSpaceItemDecorator horizontalSpaceItemDecoration = new HorizontalSpaceItemDecorator(30);
        searchFiltersRecyclverView.addItemDecoration(horizontalSpaceItemDecoration);

        searchFiltersAdapter = new SearchFiltersAdapter(activity, searchFilters);
        searchFiltersAdapter.setClickListener(this);
        searchFiltersRecyclverView.setAdapter(searchFiltersAdapter);
    }

    /**
     * Removes the tapped tag's filter. The screeners tag toggles its flag, the range tag clears
     * the range and all ReleaseYear selections, and other tags deselect facets with a matching
     * display name. The facets and tags are then rebuilt and the search runs again.
     */
    @Override
    public void onItemClickFilters(View view, int position) {
        String clickedFacet = searchFilters.get(position);

        boolean facetSelected = true;
        // Matched by containment against the string resource, because the tag text is the facet
        // display name and not a fixed value.
        if(clickedFacet.contains(getResources().getString(R.string.title_with_screeners))) {
            titleWithScreeners = !titleWithScreeners;
            facetSelected = false;
        } else if (clickedFacet.contains("!-!")) {
            storedMin = -1;
            storedMax = -1;
            facetSelected = false;

            for (GroupsModel model : groupsModels) {
                if (model.getName().equals("ReleaseYear")) {
                    for (FacetModel facet : model.getFacets()) {
                        facet.setSelected(false);
                    }
                }
            }
        }

        for (GroupsModel groupsModelsObject : groupsModels) {
            List<FacetModel> currGroupsModelFacet = groupsModelsObject.getFacets();
            for (FacetModel facet : currGroupsModelFacet) {
                // Runs for every tag, so a facet in any group whose display name equals the tag
                // text is deselected.
                if(facet.getDisplayName().equals(clickedFacet)) {
                    facet.setSelected(false);
                }
            }
        }

        setSelectedFacets();
        addRangeYears();
        setTags();
        // facetSelected is false for the screeners and range tags and true otherwise. It decides
        // whether getSearchResults puts persistedGroup back.
        search(query, selectedFacets, getCriteriaIds(), includeNoReleaseYear, facetSelected, true);
    }
}
