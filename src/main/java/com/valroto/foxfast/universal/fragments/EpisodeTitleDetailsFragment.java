/*
 * Shows the details screen for one title, whose int id comes from the fragment arguments, by
 * inflating a data-bound layout once and binding it to an EpisodeTitleDetailsViewModel built from
 * that id, the host MainActivity and the child fragment manager. The inflated root is cached in a
 * field, so later onCreateView calls reuse the same views and, on phones, only restore the saved
 * scroll offsets. The NavController is handed to the view model in onViewCreated. While resumed, a
 * local receiver asks the view model to refresh on a "VIDEO_PLAYER_CLOSED" broadcast; onPause
 * unregisters it and records the scroll offsets.
 */
package com.valroto.foxfast.universal.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.databinding.FragmentEpisodeTitleDetailsBinding;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel;
import com.google.android.material.tabs.TabLayout;

public class EpisodeTitleDetailsFragment extends Fragment {

    /**
     * Argument key read in onCreate; whoever builds the arguments bundle must store the title id
     * as an int under this same key.
     */
    private static final String TITLE_ID = "titleId";

    /**
     * Stays 0 when no arguments are set, and that 0 is still passed to the view model's
     * constructor.
     */
    private int titleId;

    /**
     * Set in onAttach by casting the host, so attaching this fragment to any other activity type
     * throws ClassCastException there.
     */
    private MainActivity activity;

    private TextView tv_series_title_name_episode_title_details, tv_episode_name_episode_title_details,
            tv_versions_episode_title_details, tv_id_episode_title_details, tv_id_value_episode_title_details,
            tv_product_type_episode_title_details, tv_product_type_value_episode_title_details,
            tv_air_date_episode_title_details, tv_air_date_value_episode_title_details,
            tv_running_time_episode_title_details, tv_running_time_value_episode_title_details,
            tv_genre_episode_title_details, tv_genre_episode_value_title_details,
            tv_themes_episode_title_details, tv_themes_episode_value_title_details,
            tv_extras_label, tv_synopsis_label, tv_synopsis, tv_cast_label, tv_crew_label, tv_production_credit_label;

    private ProgressBar progressBar;

    private Button btn_add_remove_go_to_season, btn_download;

    private ImageView watchedSnipe, otherVersionsSnipe, onlineCutSnipe, nonfinalSnipe, newSnipe;

    private TabLayout tablayout;

    private ScrollView scrollView;

    /**
     * Non-null after the first onCreateView, which makes later calls skip inflation and binding,
     * so the view fields, binding and view model keep referring to the same objects.
     */
    private View view = null;
    /**
     * Written in onPause and reapplied in onCreateView, both only when Utility.isPhone holds; they
     * start at 0, so the first display scrolls to the top.
     */
    private int scrollViewXPos = 0, scrollViewYPos = 0;

    private EpisodeTitleDetailsViewModel episodeTitleDetailsViewModel;

    private FragmentEpisodeTitleDetailsBinding binding;


    public EpisodeTitleDetailsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bundle.getInt returns 0 when the key is absent, giving the same result as having no
        // arguments.
        if (getArguments() != null) {
            titleId = getArguments().getInt(TITLE_ID);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Steps run in a fixed order: registerUIElements fills the fields that setFonts reads, and
        // setupTabLayout comes last because setDefaultTab queries the view model created just
        // before it.
        if (view == null) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_episode_title_details, container, false);
            view = binding.getRoot();

            registerUIElements(view);
            setFonts(view);

            // Both inputs are already set, since onAttach and onCreate run before onCreateView in
            // the fragment lifecycle.
            episodeTitleDetailsViewModel = new EpisodeTitleDetailsViewModel(titleId, activity, getChildFragmentManager());
            binding.setData(episodeTitleDetailsViewModel);
            binding.setHandler(episodeTitleDetailsViewModel);
            binding.setCallback(episodeTitleDetailsViewModel.getEpisodeTitleDetailsActionCallback());
            binding.setActivity(activity);

            setupTabLayout();
        }

        // Runs on every onCreateView, including the reuse path, so returning from another screen
        // puts the scroll back at the offsets captured in onPause.
        if (Utility.isPhone(activity)) {
            scrollView.scrollTo(scrollViewXPos, scrollViewYPos);
        }

        setHasOptionsMenu(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Navigation.findNavController throws IllegalStateException if neither this view nor a
        // parent has a NavController, so the fragment must be shown inside a navigation host.
        NavController navController = Navigation.findNavController(view);
        episodeTitleDetailsViewModel.setNavController(navController);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so broadcasts sent while the fragment is paused are not
        // seen and cause no refresh.
        LocalBroadcastManager.getInstance(activity).registerReceiver(updateTitleDetails,
                new IntentFilter("VIDEO_PLAYER_CLOSED"));
    }

    @Override
    public void onPause() {
        super.onPause();
        // Offsets are captured here because onCreateView may run again for the cached view after
        // navigation, and it scrolls back to these values.
        if (Utility.isPhone(activity)) {
            scrollViewXPos = scrollView.getScrollX();
            scrollViewYPos = scrollView.getScrollY();
        }
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(updateTitleDetails);
    }

    /**
     * An intent without "AssetId" yields 0 and is ignored; a missing "isExtra" defaults to false
     * and is passed on to the view model's refresh.
     */
    private final BroadcastReceiver updateTitleDetails = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int assetId = intent.getIntExtra("AssetId", 0);
            boolean isExtraTitle = intent.getBooleanExtra("isExtra", false);
            if (assetId != 0) {
                episodeTitleDetailsViewModel.refreshEpisodeTitleDetails(isExtraTitle);
            }
        }
    };

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears any items already present and lets the activity rebuild its own menu, then turns
        // the drawer on while this screen is shown.
        menu.clear();
        activity.onCreateOptionsMenu(menu);
        activity.enableDrawer(true);
    }

    /**
     * findViewById returns null for ids that the inflated layout variant lacks, which is why
     * setFonts null-checks every field it styles only on non-phone layouts.
     */
    private void registerUIElements(View view) {
        scrollView = view.findViewById(R.id.scrollView);
        tablayout = view.findViewById(R.id.tab_layout);

        watchedSnipe = view.findViewById(R.id.iv_watched_snipe);
        otherVersionsSnipe = view.findViewById(R.id.iv_other_versions_snipe);
        onlineCutSnipe = view.findViewById(R.id.iv_online_cut_snipe);
        nonfinalSnipe = view.findViewById(R.id.iv_nonfinal_cut_snipe);
        newSnipe = view.findViewById(R.id.iv_new_snipe);

        progressBar = view.findViewById(R.id.pb_screener_episode_title_details);
        tv_series_title_name_episode_title_details = view.findViewById(R.id.tv_series_title_name_episode_title_details);
        tv_episode_name_episode_title_details = view.findViewById(R.id.tv_episode_name_episode_title_details);
        tv_versions_episode_title_details = view.findViewById(R.id.tv_versions_episode_title_details);
        tv_id_episode_title_details = view.findViewById(R.id.tv_id_episode_title_details);
        tv_id_value_episode_title_details = view.findViewById(R.id.tv_id_value_episode_title_details);
        tv_product_type_episode_title_details = view.findViewById(R.id.tv_product_type_episode_title_details);
        tv_product_type_value_episode_title_details = view.findViewById(R.id.tv_product_type_value_episode_title_details);
        tv_air_date_episode_title_details = view.findViewById(R.id.tv_air_date_episode_title_details);
        tv_air_date_value_episode_title_details = view.findViewById(R.id.tv_air_date_value_episode_title_details);
        tv_running_time_episode_title_details = view.findViewById(R.id.tv_running_time_episode_title_details);
        tv_running_time_value_episode_title_details = view.findViewById(R.id.tv_running_time_value_episode_title_details);
        tv_genre_episode_title_details = view.findViewById(R.id.tv_genre_episode_title_details);
        tv_genre_episode_value_title_details = view.findViewById(R.id.tv_genre_episode_value_title_details);
        tv_themes_episode_title_details = view.findViewById(R.id.tv_themes_episode_title_details);
        tv_themes_episode_value_title_details = view.findViewById(R.id.tv_themes_episode_value_title_details);

        btn_add_remove_go_to_season = view.findViewById(R.id.btn_add_remove_go_to_season);
        btn_download = view.findViewById(R.id.btn_download);

        tv_extras_label = view.findViewById(R.id.tv_extras_label);
        tv_synopsis_label = view.findViewById(R.id.tv_synopsis_label);
        tv_synopsis = view.findViewById(R.id.tv_synopsis);
        tv_cast_label = view.findViewById(R.id.tv_cast_label);
        tv_crew_label = view.findViewById(R.id.tv_crew_label);
        tv_production_credit_label = view.findViewById(R.id.tv_production_credit_label);
    }

    /**
     * The three header TextViews and two buttons are styled unconditionally, so they must exist in
     * every layout variant; the remaining fields are styled only off phones, with labels in bold
     * over the Bk font.
     */
    private void setFonts(View rootView) {
        tv_series_title_name_episode_title_details.setTypeface(Utility.getBkFont(activity));
        tv_episode_name_episode_title_details.setTypeface(Utility.getBkFont(activity));
        tv_versions_episode_title_details.setTypeface(Utility.getBkFont(activity));
        btn_add_remove_go_to_season.setTypeface(Utility.getDemiFont(activity));
        btn_download.setTypeface(Utility.getDemiFont(activity));

        // Uses the R.bool.portrait_only resource, not Utility.isPhone, which decides the scroll
        // handling elsewhere in this class.
        if (!isPhone()) {
            if (tv_id_episode_title_details != null)
                tv_id_episode_title_details.setTypeface(Utility.getMdFont(activity));
            if (tv_id_value_episode_title_details != null)
                tv_id_value_episode_title_details.setTypeface(Utility.getBkFont(activity));
            if (tv_product_type_episode_title_details != null)
                tv_product_type_episode_title_details.setTypeface(Utility.getMdFont(activity));
            if (tv_product_type_value_episode_title_details != null)
                tv_product_type_value_episode_title_details.setTypeface(Utility.getBkFont(activity));
            if (tv_air_date_episode_title_details != null)
                tv_air_date_episode_title_details.setTypeface(Utility.getMdFont(activity));
            if (tv_air_date_value_episode_title_details != null)
                tv_air_date_value_episode_title_details.setTypeface(Utility.getBkFont(activity));
            if (tv_running_time_episode_title_details != null)
                tv_running_time_episode_title_details.setTypeface(Utility.getMdFont(activity));
            if (tv_running_time_value_episode_title_details != null)
                tv_running_time_value_episode_title_details.setTypeface(Utility.getBkFont(activity));
            if (tv_genre_episode_title_details != null)
                tv_genre_episode_title_details.setTypeface(Utility.getMdFont(activity));
            if (tv_genre_episode_value_title_details != null)
                tv_genre_episode_value_title_details.setTypeface(Utility.getBkFont(activity));
            if (tv_themes_episode_title_details != null)
                tv_themes_episode_title_details.setTypeface(Utility.getMdFont(activity));
            if (tv_themes_episode_value_title_details != null)
                tv_themes_episode_value_title_details.setTypeface(Utility.getBkFont(activity));

            if (tv_extras_label != null)
                tv_extras_label.setTypeface(Utility.getBkFont(activity), Typeface.BOLD);
            if (tv_synopsis_label != null)
                tv_synopsis_label.setTypeface(Utility.getBkFont(activity), Typeface.BOLD);
            if (tv_synopsis != null)
                tv_synopsis.setTypeface(Utility.getBkFont(activity));
            if (tv_cast_label != null)
                tv_cast_label.setTypeface(Utility.getBkFont(activity), Typeface.BOLD);
            if (tv_crew_label != null)
                tv_crew_label.setTypeface(Utility.getBkFont(activity), Typeface.BOLD);
            if (tv_production_credit_label != null)
                tv_production_credit_label.setTypeface(Utility.getBkFont(activity), Typeface.BOLD);
        }
    }

    private void setupTabLayout() {
        if (tablayout != null) {
            // All three callbacks are empty, so choosing a tab triggers nothing from this class.
            tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });

            // The tabs are added later than this call, so the default is chosen on a layout pass
            // once tabs exist, and the listener then removes itself so the choice is made only
            // once.
            tablayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // A pass with 0 tabs keeps the listener attached; a later pass with, say, 3
                    // tabs removes it and calls setDefaultTab.
                    if (tablayout.getTabCount() > 0) {
                        tablayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        setDefaultTab();
                    }
                }
            });
        }
    }

    private void setDefaultTab() {
        // Nothing is selected when the tab layout is absent or the view model's extras object is
        // null.
        if (tablayout != null && episodeTitleDetailsViewModel.getExtras() != null) {
            if (episodeTitleDetailsViewModel.getExtras().getExtras() != null && !episodeTitleDetailsViewModel.
                    getExtras().getExtras().isEmpty()) {
                // With 3 tabs this is index 2; the last tab is chosen when the extras list is
                // non-empty, otherwise tab 0 is selected.
                int lastTabIndex = tablayout.getTabCount() - 1;
                TabLayout.Tab tab = tablayout.getTabAt(lastTabIndex);
                if (tab != null) {
                    tab.select();
                }
            } else {
                tablayout.selectTab(tablayout.getTabAt(0));
            }
        }
    }

    protected boolean isPhone() {
        return getResources().getBoolean(R.bool.portrait_only);
    }
}
