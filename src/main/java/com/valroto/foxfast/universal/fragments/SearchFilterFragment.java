/*
 * Builds a search-filter dialog whose content is generated in code from field and facet-group
 * models handed in through setters before the view is created. onCreateView inflates the layout,
 * binds its views and wires the save button, then buildUI clears the container and refills it with
 * a criteria table followed by one block per non-empty facet group, with special layouts for the
 * screeners, awards and release-year groups. Checkbox and range changes write the choice back into
 * the shared models or flag fields and report it through SearchFilterCallback; most of them then
 * call buildUI again so colours and labels match the new state. The save button opens
 * SaveSearchFragment and relays its result to the same callback.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.callbacks.SaveSearchCallback;
import com.valroto.foxfast.universal.callbacks.SearchFilterCallback;
import com.valroto.foxfast.universal.model.FacetModel;
import com.valroto.foxfast.universal.model.FieldsModel;
import com.valroto.foxfast.universal.model.GroupsModel;
import com.valroto.foxfast.universal.model.SavedSearch;
import com.valroto.foxfast.universal.utilities.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.florescu.android.rangeseekbar.RangeSeekBar;

/**
 * The keyword travels in the arguments bundle, but the models, flags and ranges are held only in
 * fields filled by the setters, so all of them must be supplied before the fragment is shown.
 */
public class SearchFilterFragment extends DialogFragment {
    private static final String KEYWORD = "keyword";
    private String keyword;
    /**
     * Container that buildUI empties and refills on every rebuild; every generated section is
     * appended to it in order.
     */
    private LinearLayout linearLayout;
    /**
     * Host captured in onAttach; supplies fonts and the fragment manager that shows the save
     * dialog.
     */
    private MainActivity activity;
    private LayoutInflater inflater;
    private View view;
    private SearchFilterCallback callback;
    private boolean isFromSavedSearch = false;
    private SavedSearch savedSearch = null;
    private List<FieldsModel> fieldsModels;
    /**
     * Expanded flag per group, keyed by group display name; createHeaderGroups and createGroups
     * unbox its values, so a name missing from the map throws NullPointerException.
     */
    private HashMap<String, Boolean> expansionState;
    /**
     * Starts as an empty list, so SaveSearchFragment gets a list even when the setter is never
     * called.
     */
    private List<String> savedSearchesNames = new ArrayList<>();
    private TextView keywordTextView;
    private Button saveSearchAndFilterBtn;
    private List<GroupsModel> groupsModels;
    /*Range*/
    private List<Integer> years = new ArrayList<>();
    /**
     * A value of -1 for both min and max means the year bounds are not known yet; createGroups
     * then derives them from the release-year facets once and reuses them on later rebuilds.
     */
    private int min = -1;
    private int max = -1;
    /*Check boxes handlers*/
    private boolean isTitleWithScreeners;
    /**
     * These three flags are flipped by their checkbox handlers and read on each rebuild to set the
     * checked state and the label colour.
     */
    private boolean isIncludeNoReleaseYear;
    private boolean isShowOnlyAwardsWon;
    /**
     * The user's chosen year range, where -1 means no choice; the seek bar listener keeps it
     * current so a rebuild recreates the bar at the same positions.
     */
    private int storedMin;
    private int storedMax;
    /**
     * Last group whose facet was toggled; passed to onGroupSelected and kept between clicks.
     */
    GroupsModel persistedGroupModel;


    /**
     * Only the keyword goes into the arguments bundle, so only it is restored by onCreate if the
     * system recreates the fragment.
     */
    public static SearchFilterFragment newInstance(String keyword) {
        SearchFilterFragment fragment = new SearchFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEYWORD, keyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Used by every control handler and by the save-dialog relay, so it must be set before the
     * user interacts.
     */
    public void setCallback(SearchFilterCallback callback) {
        this.callback = callback;
    }

    /**
     * Kept by reference: criteria clicks flip the selection on these same model objects.
     */
    public void setFieldsModels(List<FieldsModel> fieldsModels) {
        this.fieldsModels = fieldsModels;
    }

    /**
     * Rebuilds expansionState from scratch, so every group starts collapsed each time this is
     * called, and groups sharing a display name share one entry. Must run before the view is
     * created, since createGroups reads both fields.
     */
    public void setGroupsModels(List<GroupsModel> groupsModels) {
        this.groupsModels = groupsModels;
        expansionState = new HashMap<>();
        for (GroupsModel groupModel : this.groupsModels) {
            expansionState.put(groupModel.getFacetGroupDisplayName(), false);
        }
    }

    public void setIsFromSavedSearch(boolean isFromSavedSearch) {
        this.isFromSavedSearch = isFromSavedSearch;
    }

    public void setSavedSearchModel(SavedSearch savedSearch) {
        this.savedSearch = savedSearch;
    }

    public void setSavedSearchesNames(List<String> savedSearchesNames) {
        this.savedSearchesNames = savedSearchesNames;
    }

    public void setIncludeNoReleaseYear(boolean includeNoReleaseYear) {
        this.isIncludeNoReleaseYear = includeNoReleaseYear;
    }

    public void setTitleWithScreeners(boolean titleWithScreeners) {
        this.isTitleWithScreeners = titleWithScreeners;
    }

    public void setShowOnlyAwardsWon(boolean showOnlyAwardsWon) {
        this.isShowOnlyAwardsWon = showOnlyAwardsWon;
    }

    /*Range Setters*/
    public void setRangeMinMax(int min, int max) {
        // Presetting both bounds to anything other than -1 skips the derivation from facet values
        // in createGroups.
        this.min = min;
        this.max = max;
    }

    public void setStoredYearRanges(int min, int max) {
        // These values place the seek bar thumbs and replace the full bounds in the release-year
        // header.
        this.storedMin = min;
        this.storedMax = max;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment is built without newInstance; keyword then stays
        // null.
        if (getArguments() != null) {
            keyword = getArguments().getString(KEYWORD);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be MainActivity; any other host throws ClassCastException
        // here.
        this.activity = (MainActivity) getActivity();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        view = inflater.inflate(R.layout.fragment_search_filter, container, false);
        setHasOptionsMenu(true);
        // registerUIElements must run before setListeners and setKeywordTextView, which use the
        // views it looks up; buildUI then needs fieldsModels and groupsModels already set.
        registerUIElements();
        setListeners();
        setKeywordTextView(keyword);
        buildUI();
        return view;


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing drops items added by the host or other fragments, leaving only the filter menu.
        menu.clear();
        inflater.inflate(R.menu.menu_search_filter, menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_apply) {
            // Applying only closes the dialog, because every control has already reported its
            // change to the callback. The state-loss variant lets the dismissal go through even
            // after the host has saved its state.
            dismissAllowingStateLoss();
        }


        return super.onOptionsItemSelected(item);
    }

    private void registerUIElements() {
        // These ids must exist in fragment_search_filter, or findViewById returns null and the
        // calls that follow fail.
        linearLayout = view.findViewById(R.id.ll_fields_facets);
        keywordTextView = view.findViewById(R.id.tv_keyword);
        saveSearchAndFilterBtn = view.findViewById(R.id.btn_search_filter_save);
        // activity is set in onAttach, which runs before onCreateView, so it is available here.
        saveSearchAndFilterBtn.setTypeface(Utility.getMdFont(activity));
    }

    private void setListeners() {

        saveSearchAndFilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SaveSearchFragment saveSearchFragment = SaveSearchFragment.newInstance();
                // Both branches hand over the current savedSearch; null means the save dialog
                // starts without an existing saved search.
                if (savedSearch != null) {
                    saveSearchFragment.setSavedSearchModel(savedSearch);
                } else saveSearchFragment.setSavedSearchModel(null);
                saveSearchFragment.setSaveSearchesNames(savedSearchesNames);
                // The save dialog's name and id are forwarded unchanged to this fragment's
                // callback.
                saveSearchFragment.setSaveSearchCallback(new SaveSearchCallback() {
                    @Override
                    public void onSaveBtnClicked(String searchName, int saveID) {
                        callback.onSaveSearchBtnClicked(searchName, saveID);
                    }
                });
                // Shown through the activity's fragment manager, not a child manager, under the
                // tag "Save".
                saveSearchFragment.show(activity.getSupportFragmentManager(), "Save");
            }
        });
    }

    /*
     *
     * This method orchestrates the UI creation.
     * */
    public void buildUI() {
        // Clearing first is what lets every handler redraw by calling buildUI again; the criteria
        // section always comes before the groups.
        linearLayout.removeAllViews();
        createCriteria(fieldsModels);
        createGroups(groupsModels);
    }

    private void createCriteria(List<FieldsModel> fieldsModels) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Header, criteria table and a 2dp separator are added in that order.
        TextView headerCriteria = createHeaderCriteria("Search Criteria");
        TableLayout fieldsContainer = createTableForCriteria(fieldsModels);
        ImageView line = createSeparator(2);
        linearLayout.addView(headerCriteria);
        linearLayout.addView(fieldsContainer);
        linearLayout.addView(line);
    }

    private void createGroups(List<GroupsModel> groupsModels) {
        // With exactly one group no group section is drawn at all; with none the loop simply adds
        // nothing.
        if (groupsModels.size() == 1)
            return;

        for (int i = 0; i < groupsModels.size(); i++) {
            List<FacetModel> facetModels = groupsModels.get(i).getFacets();
            // Skipping empty groups also ensures that findGroupByName and processRangeYears below
            // see a non-empty facet list.
            if (facetModels.size() > 0) {
                String name = groupsModels.get(i).getFacetGroupDisplayName();
                // Display names are matched exactly against these three strings; any other name
                // gets a collapsible facet list.
                if (name.equals("HasScreeners")) {
                    TableLayout titleWithScreenersTable = createTitleWithScreeners();
                    linearLayout.addView(createPadding(10));
                    linearLayout.addView(titleWithScreenersTable);
                    linearLayout.addView(createPadding(8));
                    linearLayout.addView(createSeparator(1));
                } else if (name.equals("AwardsWinnersOnly")) {
                    TableLayout showOnlyAwardsWonTable = createShowOnlyAwardsWon();
                    linearLayout.addView(createPadding(10));
                    linearLayout.addView(showOnlyAwardsWonTable);
                    linearLayout.addView(createPadding(8));
                } else if (name.equals("Release Year Range")) {
                    // Example: facet values 1999, 2005 and 2012 give min 1999 and max 2012, and
                    // with no stored range the header reads Release Year Range (1999 - 2012).
                    if (min == -1 && max == -1) {
                        processRangeYears(facetModels);
                        min = Collections.min(years);
                        max = Collections.max(years);
                    }
                    TextView headerCriteria;
                    // The stored range replaces the full bounds in the header unless both of its
                    // ends are -1.
                    if (storedMin == -1 && storedMax == -1)
                        headerCriteria = createHeaderCriteria(name + " (" + min + " - " + max + ")");
                    else
                        headerCriteria = createHeaderCriteria(name + " (" + storedMin + " - " + storedMax + ")");
                    // The bar is recreated on each rebuild and positioned from storedMin and
                    // storedMax.
                    RangeSeekBar<Integer> rangeBar = createSeekbar();
                    TableLayout releaseYearAndIncludeNoReleaseYearTable = createIncludeNoReleaseYear();
                    linearLayout.addView(headerCriteria);
                    linearLayout.addView(rangeBar);
                    linearLayout.addView(createPadding(15));
                    linearLayout.addView(releaseYearAndIncludeNoReleaseYearTable);
                    linearLayout.addView(createPadding(15));
                    linearLayout.addView(createSeparator(1));
                } else {
                    TableLayout header = createHeaderGroups(name, facetModels.size());
                    // expansionState persists across rebuilds, so a group stays expanded while
                    // other controls trigger redraws.
                    TableLayout fieldsContainer = createTableForFacets(facetModels, expansionState.get(name), name);
                    ImageView line = createSeparator(1);
                    linearLayout.addView(header);
                    linearLayout.addView(fieldsContainer);
                    linearLayout.addView(line);
                }
            }
        }
    }


    /*
     * Creates a bold white section header text view.
     * */
    private TextView createHeaderCriteria(String value) {
        // The top padding of 35 is in raw pixels while the other sides go through helperPaddingDP,
        // so the top gap varies with screen density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(params);
        textView.setPadding(helperPaddingDP(15), 35, 0, helperPaddingDP(3));
        textView.setText(value);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        textView.setTypeface(Utility.getBoldFont(getContext()));
        return textView;
    }

    private RangeSeekBar<Integer> createSeekbar() {
        RangeSeekBar<Integer> rangeBar = new RangeSeekBar<>(getContext());
        // The track spans the full bounds; a thumb is moved only when its stored value is not -1,
        // otherwise it stays where setRangeValues leaves it.
        rangeBar.setRangeValues(min, max);
        if (storedMin != -1)
            rangeBar.setSelectedMinValue(storedMin);
        if (storedMax != -1)
            rangeBar.setSelectedMaxValue(storedMax);
        rangeBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // No rebuild follows, so the header label keeps its old numbers until another
                // control calls buildUI.
                storedMin = minValue;
                storedMax = maxValue;
                callback.onRangeChanged(storedMin, storedMax);
            }
        });
        return rangeBar;
    }

    private TableLayout createHeaderGroups(String groupName, int size) {
        TableLayout tableLayout = new TableLayout(getContext());
        tableLayout.setPadding(helperPaddingDP(15), helperPaddingDP(5), helperPaddingDP(0), helperPaddingDP(0));
        tableLayout.setStretchAllColumns(true);

        TableRow tableRow = new TableRow(getContext());
        tableRow.setGravity(Gravity.CENTER);

        TextView textView = new TextView(getContext());
        textView.setPadding(helperPaddingDP(0), 35, 0, helperPaddingDP(3));
        textView.setText(groupName);
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f);
        textView.setTypeface(Utility.getBoldFont(getContext()));


        TextView textView1 = new TextView(getContext());
        textView1.setPadding(helperPaddingDP(3), 35, helperPaddingDP(0), helperPaddingDP(0));
        // The listener below captures this value, so a click flips the state shown when this
        // header was built, and the rebuild then creates a header that captures the new state.
        boolean isExpanded = expansionState.get(groupName);
        if (isExpanded)
            textView1.setText("SHOW LESS");
        else
            textView1.setText("SHOW MORE");
        textView1.setTextColor(getContext().getColor(R.color.colorFF));
        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        textView1.setTypeface(Utility.getBoldFont(getContext()));
        textView1.setTag(groupName);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String groupName = (String) v.getTag();
                expansionState.put(groupName, !isExpanded);
                buildUI();
            }
        });
        // The toggle appears only when the group has more than five facets, matching the five-row
        // limit of a collapsed table: 6 facets shows it, 5 hides it.
        if (size <= 5)
            textView1.setVisibility(View.GONE);
        else
            textView1.setVisibility(View.VISIBLE);


        // Weights 1 and 0.35 give the title about 74% of the row and the toggle about 26%.
        tableRow.addView(textView, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1));
        tableRow.addView(textView1, new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.35f));
        tableLayout.addView(tableRow);
        return tableLayout;
    }

    /*
     * Creates Table for search criteria*/
    private TableLayout createTableForCriteria(final List<FieldsModel> fieldsModels) {
        TableLayout tableLayout = new TableLayout(getContext());
        tableLayout.setPadding(helperPaddingDP(17), helperPaddingDP(5), helperPaddingDP(15), helperPaddingDP(15));
        tableLayout.setStretchAllColumns(true);
        // One row per field; the row index doubles as the checkbox id so the click handler can
        // find its field.
        for (int i = 0; i < fieldsModels.size(); i++) {
            TableRow tableRow = new TableRow(getContext());
            tableRow.setGravity(Gravity.CENTER);
            FieldsModel field = fieldsModels.get(i);
            boolean isSelected = field.isSelected();
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.START);
            textView.setPadding(0, helperPaddingDP(3), 0, helperPaddingDP(3));
            if (isSelected) {
                textView.setTextColor(getResources().getColor(R.color.colorFF, null));
            } else
                textView.setTextColor(Color.WHITE);
            textView.setTextSize(15);
            textView.setText(field.getName());
            textView.setTypeface(Utility.getBkFont(getContext()));
            CheckBox checkBox = new CheckBox(getContext());
            setCheckBoxColor(checkBox, Color.WHITE, getResources().getColor(R.color.colorFF, null));
            checkBox.setGravity(Gravity.END);
            checkBox.setChecked(isSelected);
            // The id is read back only as an index into fieldsModels.
            checkBox.setId(i);
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The model is flipped from its own stored value rather than from the checkbox
                    // state, then the whole UI is rebuilt so the label colour matches.
                    int index = v.getId();
                    boolean isChecked = fieldsModels.get(index).isSelected();
                    fieldsModels.get(index).setSelected(!isChecked);
                    callback.onCriteriaSelected();
                    buildUI();
                }
            });
            // checkboxParams sizes the text with weight 1 and textParams sizes the checkbox with
            // 0.15, so the label takes about 87% of the row width.
            TableRow.LayoutParams checkboxParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
            TableRow.LayoutParams textParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.15f);
            tableRow.addView(textView, checkboxParams);
            tableRow.addView(checkBox, textParams);

            tableLayout.addView(tableRow);
        }
        return tableLayout;

    }

    /*
     * Creates the title with screeners row */
    private TableLayout createTitleWithScreeners() {
        TableLayout tableLayout = new TableLayout(getContext());
        tableLayout.setPadding(helperPaddingDP(17), helperPaddingDP(5), helperPaddingDP(15), helperPaddingDP(15));
        tableLayout.setStretchAllColumns(true);

        TableRow tableRow = new TableRow(getContext());
        tableRow.setGravity(Gravity.CENTER);

        /*Text View description*/
        TextView titleWithScreeneTextView = new TextView(getContext());
        titleWithScreeneTextView.setGravity(Gravity.START);
        titleWithScreeneTextView.setPadding(0, helperPaddingDP(3), 0, helperPaddingDP(3));
        titleWithScreeneTextView.setTypeface(Utility.getBkFont(getContext()));
        // Label colour follows the flag: the highlight colour when on, white when off.
        if (isTitleWithScreeners)
            titleWithScreeneTextView.setTextColor(getContext().getResources().getColor(R.color.colorFF, null));
        else
            titleWithScreeneTextView.setTextColor(Color.WHITE);
        titleWithScreeneTextView.setTextSize(15);
        // The label comes from the first facet of the HasScreeners group, wherever it sits in the
        // list.
        FacetModel facetModel = findGroupByName("HasScreeners").getFacets().get(0);
        // A facet with display name Foo and count 12 renders as Foo (12).
        titleWithScreeneTextView.setText(facetModel.getDisplayName() + " (" + facetModel.getCount() + ")");
        /*End of text view*/

        /*Checkbox */
        CheckBox checkBox = new CheckBox(getContext());
        setCheckBoxColor(checkBox, Color.WHITE, getResources().getColor(R.color.colorFF, null));
        checkBox.setGravity(Gravity.END);
        // The checked state comes from the flag field, not from the facet's own selection.
        checkBox.setChecked(isTitleWithScreeners);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag field is the only state here: it is flipped, reported, and then the
                // rebuild redraws the checkbox and label from it.
                isTitleWithScreeners = !isTitleWithScreeners;
                callback.onTitleWithScreenersClicked(isTitleWithScreeners);
                buildUI();
            }
        });
        TableRow.LayoutParams checkboxParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
        TableRow.LayoutParams textParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.15f);
        tableRow.addView(titleWithScreeneTextView, checkboxParams);
        tableRow.addView(checkBox, textParams);

        tableLayout.addView(tableRow);
        /*End of Checkbox*/


        return tableLayout;
    }

    private TableLayout createIncludeNoReleaseYear() {
        TableLayout tableLayout = new TableLayout(getContext());
        tableLayout.setPadding(helperPaddingDP(17), helperPaddingDP(5), helperPaddingDP(15), helperPaddingDP(15));
        tableLayout.setStretchAllColumns(true);

        TableRow tableRow = new TableRow(getContext());
        tableRow.setGravity(Gravity.CENTER);

        /*Text View description*/
        TextView titleWithScreeneTextView = new TextView(getContext());
        titleWithScreeneTextView.setGravity(Gravity.START);
        titleWithScreeneTextView.setPadding(0, helperPaddingDP(3), 0, helperPaddingDP(3));
        titleWithScreeneTextView.setTypeface(Utility.getBkFont(getContext()));
        if (isIncludeNoReleaseYear)
            titleWithScreeneTextView.setTextColor(getResources().getColor(R.color.colorFF, null));
        else
            titleWithScreeneTextView.setTextColor(Color.WHITE);
        titleWithScreeneTextView.setTextSize(15);
        // Fixed label; unlike the other two flag rows it reads nothing from a facet.
        titleWithScreeneTextView.setText("Show Titles with no Release Year");
        /*End of text view*/

        /*Checkbox */
        CheckBox checkBox = new CheckBox(getContext());
        setCheckBoxColor(checkBox, Color.WHITE, getResources().getColor(R.color.colorFF, null));
        checkBox.setGravity(Gravity.END);
        checkBox.setChecked(isIncludeNoReleaseYear);
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isIncludeNoReleaseYear = !isIncludeNoReleaseYear;
                // Reports only the no-release-year flag; the selected year range is left as it is.
                callback.onReleaseYearSelected(isIncludeNoReleaseYear);
                buildUI();
            }
        });
        TableRow.LayoutParams checkboxParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
        TableRow.LayoutParams textParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.15f);
        tableRow.addView(titleWithScreeneTextView, checkboxParams);
        tableRow.addView(checkBox, textParams);

        tableLayout.addView(tableRow);
        /*End of Checkbox*/


        return tableLayout;
    }

    private TableLayout createShowOnlyAwardsWon() {
        TableLayout tableLayout = new TableLayout(getContext());
        tableLayout.setPadding(helperPaddingDP(17), helperPaddingDP(5), helperPaddingDP(15), helperPaddingDP(15));
        tableLayout.setStretchAllColumns(true);

        TableRow tableRow = new TableRow(getContext());
        tableRow.setGravity(Gravity.CENTER);

        /*Text View description*/
        TextView awardsOnlyWithScreeneTextView = new TextView(getContext());
        awardsOnlyWithScreeneTextView.setGravity(Gravity.START);
        awardsOnlyWithScreeneTextView.setPadding(0, helperPaddingDP(3), 0, helperPaddingDP(3));
        awardsOnlyWithScreeneTextView.setTypeface(Utility.getBkFont(getContext()));
        if (isShowOnlyAwardsWon)
            awardsOnlyWithScreeneTextView.setTextColor(getContext().getResources().getColor(R.color.colorFF, null));
        else
            awardsOnlyWithScreeneTextView.setTextColor(Color.WHITE);
        awardsOnlyWithScreeneTextView.setTextSize(15);
        // This reads the first facet of the AwardsWinnersOnly group, wherever it sits in the list.
        FacetModel facetModel = findGroupByName("AwardsWinnersOnly").getFacets().get(0);
        // Only the display name is shown here, without the count used by the screeners row.
        awardsOnlyWithScreeneTextView.setText(facetModel.getDisplayName());

        /*End of text view*/

        /*Checkbox */
        CheckBox checkBox = new CheckBox(getContext());
        setCheckBoxColor(checkBox, Color.WHITE, getResources().getColor(R.color.colorFF, null));
        checkBox.setGravity(Gravity.END);
        checkBox.setChecked(isShowOnlyAwardsWon);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowOnlyAwardsWon = !isShowOnlyAwardsWon;
                callback.onShowOnlyAwardsWonClicked(isShowOnlyAwardsWon);
                buildUI();
            }
        });
        TableRow.LayoutParams checkboxParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
        TableRow.LayoutParams textParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.15f);
        tableRow.addView(awardsOnlyWithScreeneTextView, checkboxParams);
        tableRow.addView(checkBox, textParams);
        tableLayout.addView(tableRow);
        /*End of Checkbox*/


        return tableLayout;
    }

    private void processRangeYears(List<FacetModel> facetModels) {
        // A fresh list replaces the previous years, so repeated calls do not pile up values. Every
        // facet value must parse as a decimal integer, or parseInt throws NumberFormatException
        // and the build fails.
        this.years = new ArrayList<>();
        for (FacetModel model : facetModels) {
            this.years.add(Integer.parseInt(model.getValue()));
        }
    }

    /*
     * Creates the table of facets for a group; a collapsed group shows only its first five facets.
     * Toggling a facet notifies the callback with the group that contains it.
     * */
    private TableLayout createTableForFacets(final List<FacetModel> facetModels, boolean isExpanded, String groupName) {
        TableLayout tableLayout = new TableLayout(getContext());
        tableLayout.setPadding(helperPaddingDP(17), helperPaddingDP(5), helperPaddingDP(15), helperPaddingDP(15));
        tableLayout.setStretchAllColumns(true);
        for (int i = 0; i < facetModels.size(); i++) {
            // Both branches build identical rows and differ only in where the loop stops. With 8
            // facets collapsed, i runs 0 to 4 and breaks at 5, giving five rows; with 3 facets the
            // loop ends before reaching 5.
            if (isExpanded) {
                FacetModel facetModel = facetModels.get(i);
                boolean isSelected = facetModel.isSelected();
                TableRow tableRow = new TableRow(getContext());
                tableRow.setGravity(Gravity.CENTER);

                /*Text View description*/
                TextView textView = new TextView(getContext());
                textView.setGravity(Gravity.START);
                textView.setPadding(0, helperPaddingDP(3), 0, helperPaddingDP(3));
                if (isSelected)
                    textView.setTextColor(getResources().getColor(R.color.colorFF, null));
                else
                    textView.setTextColor(Color.WHITE);

                textView.setTextSize(15);
                textView.setTypeface(Utility.getBkFont(getContext()));
                textView.setText(facetModel.getDisplayName() + " (" + facetModel.getCount() + ")");
                /*End of text view*/
                CheckBox checkBox = new CheckBox(getContext());
                setCheckBoxColor(checkBox, Color.WHITE, getResources().getColor(R.color.colorFF, null));
                checkBox.setGravity(Gravity.END);
                checkBox.setChecked(isSelected);
                // The id is the facet's index within its group and the tag is the group name;
                // together they locate the model on click.
                checkBox.setId(i);
                checkBox.setTag(groupName);
                checkBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = v.getId();
                        String groupName = (String) v.getTag();
                        // Only the first group whose display name equals the tag is changed; if
                        // none matches, nothing is flipped and the previously stored
                        // persistedGroupModel is reported.
                        for (int i = 0; i < groupsModels.size(); i++) {
                            GroupsModel groupsModel = groupsModels.get(i);
                            String currentGroupName = groupsModel.getFacetGroupDisplayName();
                            if (currentGroupName.equals(groupName)) {
                                boolean isChecked = groupsModels.get(i).getFacets().get(index).isSelected();
                                groupsModels.get(i).getFacets().get(index).setSelected(!isChecked);
                                persistedGroupModel = groupsModel;
                                break;
                            }
                        }
                        // No rebuild follows, so this row's label colour is refreshed only by the
                        // next buildUI triggered elsewhere.
                        callback.onGroupSelected(persistedGroupModel);
                    }
                });
                TableRow.LayoutParams checkBoxParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                TableRow.LayoutParams textViewParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.15f);
                tableRow.addView(textView, checkBoxParams);
                tableRow.addView(checkBox, textViewParams);
                tableLayout.addView(tableRow);
            } else {
                if (i != 5) {
                    FacetModel facetModel = facetModels.get(i);
                    boolean isSelected = facetModel.isSelected();
                    TableRow tableRow = new TableRow(getContext());
                    tableRow.setGravity(Gravity.CENTER);

                    /*Text View description*/
                    TextView textView = new TextView(getContext());
                    textView.setGravity(Gravity.START);
                    textView.setPadding(0, helperPaddingDP(3), 0, helperPaddingDP(3));
                    if (isSelected)
                        textView.setTextColor(getResources().getColor(R.color.colorFF, null));
                    else
                        textView.setTextColor(Color.WHITE);
                    textView.setTextSize(15);
                    textView.setTypeface(Utility.getBkFont(getContext()));
                    textView.setText(facetModel.getDisplayName() + " (" + facetModel.getCount() + ")");
                    /*End of text view*/
                    CheckBox checkBox = new CheckBox(getContext());
                    setCheckBoxColor(checkBox, Color.WHITE, getResources().getColor(R.color.colorFF, null));
                    checkBox.setGravity(Gravity.END);
                    checkBox.setChecked(isSelected);
                    checkBox.setId(i);
                    checkBox.setTag(groupName);
                    checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same lookup and toggle as in the expanded branch, so a row behaves
                            // the same whether or not its group is expanded.
                            int index = v.getId();
                            String groupName = (String) v.getTag();
                            for (int i = 0; i < groupsModels.size(); i++) {
                                GroupsModel groupsModel = groupsModels.get(i);
                                String currentGroupName = groupsModel.getFacetGroupDisplayName();
                                if (currentGroupName.equals(groupName)) {
                                    boolean isChecked = groupsModels.get(i).getFacets().get(index).isSelected();
                                    groupsModels.get(i).getFacets().get(index).setSelected(!isChecked);
                                    persistedGroupModel = groupsModel;
                                    break;
                                }
                            }
                            callback.onGroupSelected(persistedGroupModel);
                        }
                    });
                    TableRow.LayoutParams checkBoxParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 1f);
                    TableRow.LayoutParams textViewParams = new TableRow.LayoutParams(0, TableRow.LayoutParams.WRAP_CONTENT, 0.15f);
                    tableRow.addView(textView, checkBoxParams);
                    tableRow.addView(checkBox, textViewParams);
                    tableLayout.addView(tableRow);


                } else {
                    break;
                }
            }
        }
        return tableLayout;
    }

    private GroupsModel findGroupByName(String name) {
        // Returns the first group with a matching name and at least one facet, or null when none
        // qualifies; callers read its first facet directly and rely on createGroups having checked
        // the facet list.
        for (GroupsModel groupModel : groupsModels) {
            if (name.equals(groupModel.getFacetGroupDisplayName()) && groupModel.getFacets().size() > 0)
                return groupModel;
        }
        return null;
    }

    private TableLayout createTitleWithNoReleaseYear() {
        // Produces only a padded table that stretches its columns and has no rows.
        TableLayout tableLayout = new TableLayout(getContext());
        tableLayout.setPadding(helperPaddingDP(17), helperPaddingDP(5), helperPaddingDP(15), helperPaddingDP(15));
        tableLayout.setStretchAllColumns(true);
        return tableLayout;
    }


    /*
     * Tints the checkbox button with one color when unchecked and another when checked*/
    private void setCheckBoxColor(CheckBox checkBox, int normal, int checked) {
        // A negative attribute means that state must be absent, so the first entry matches
        // unchecked buttons; entries are matched in order, so checked buttons fall to the second.
        int states[][] = {{-android.R.attr.state_checked}, {android.R.attr.state_checked}};
        int colors[] = {normal, checked};

        ColorStateList stateList = new ColorStateList(states, colors);
        checkBox.setButtonTintList(stateList);
    }

    private ImageView createSeparator(int height) {
        // A full-width strip whose height is given in dp and converted, so createSeparator(2) is
        // 2dp tall at any density.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, helperPaddingDP(height));
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        imageView.setBackgroundColor(getResources().getColor(R.color.terms_and_conditions_separators, null));
        return imageView;
    }

    private ImageView createPadding(int height) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, helperPaddingDP(height));
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(params);
        // Built like the separator, but filled black, so it reads as empty space between sections.
        imageView.setBackgroundColor(Color.BLACK);
        return imageView;
    }

    private int helperPaddingDP(int paddingInDP) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 15dp
        // at density 1.5 is 22.5, plus 0.5 gives 23.
        int paddingInPX = (int) (paddingInDP * getResources().getDisplayMetrics().density + 0.5f);
        return paddingInPX;
    }

    private void setKeywordTextView(String keyword) {
        // String concatenation turns a null keyword into the text null inside the quotes.
        String key = "Filter Results for \"" + keyword + "\"";
        keywordTextView.setText(key);
        keywordTextView.setTypeface(Utility.getBkFont(getContext()));
    }
}
