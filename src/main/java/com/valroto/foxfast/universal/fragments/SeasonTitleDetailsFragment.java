/*
 * Shows one season's details in a data-bound layout whose content and click handling all come from
 * a SeasonTitleDetailsViewModel, which is built from the title id in the fragment arguments. The
 * inflated view, binding and view model are cached in fields, so a later onCreateView on the same
 * instance reuses them instead of rebuilding. While resumed, two local broadcasts ask the view
 * model to reload: one when the video player closes, one when another season is chosen. When
 * Utility.isPhone is true, the scroll offset is saved in onPause and reapplied in onCreateView,
 * and both receivers reset it to the top before reloading.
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
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.databinding.FragmentSeasonTitleDetailsBinding;
import com.valroto.foxfast.universal.utilities.Utility;
import com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel;
import com.google.android.material.tabs.TabLayout;

public class SeasonTitleDetailsFragment extends Fragment {

    /**
     * Bundle key read in onCreate; the caller must store the title id under exactly this name as
     * an int.
     */
    private static final String TITLE_ID = "titleId";

    /**
     * Set in onAttach by casting the host, so hosting this fragment in any activity other than
     * MainActivity throws ClassCastException there.
     */
    private MainActivity activity;
    /**
     * Null until the first onCreateView; once set, later onCreateView calls skip inflation, view
     * lookup, font setup and view model creation.
     */
    private View view = null;
    private SeasonTitleDetailsViewModel seasonTitleDetailsViewModel;
    /**
     * Saved scroll offsets, written in onPause and applied in onCreateView; both receivers zero
     * them so a reload starts at the top.
     */
    private int scrollViewXPos = 0;
    private int scrollViewYPos = 0;

    /**
     * Stays 0 when no arguments were given, and is replaced by the updateSeasons receiver when
     * another season is chosen.
     */
    private int titleId;

    /**
     * The view fields below are filled once by registerUIElements and used only for fonts and
     * scroll handling; the displayed content comes through the binding.
     */
    private ScrollView scrollView;
    private TabLayout tablayout;
    private TextView tv_series_name;
    private Button btn_select_season;
    private TextView tv_id_series_title_details;
    private TextView tv_id_series_value_title_details;
    private TextView tv_product_type_series_details;
    private TextView tv_product_type_value_series_title_details;
    private TextView tv_air_date_series_details;
    private TextView tv_air_date_value_episode_title_details;
    private TextView tv_running_time_series_details;
    private TextView tv_running_time_value_series_title_details;
    private TextView tv_genre_series_details;
    private TextView tv_genre_series_value_title_details;
    private TextView tv_themes_series_details;
    private TextView tv_themes_episode_value_title_details;
    private Button btn_add_remove_season_details;
    private Button btn_download;
    private TextView tv_episodes_label;
    private TextView tv_extras_label;
    private TextView tv_synopsis_season_label;
    private TextView tv_synopsis_season_details;
    private TextView tv_cast_label_season_details;
    private TextView tv_crew_label_season_details;
    private TextView tv_production_credit_label_season_details;

    private FragmentSeasonTitleDetailsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getInt returns 0 for a missing key, so arguments without the id also leave
        // titleId at 0.
        if ( getArguments() != null) {
            titleId = getArguments().getInt(TITLE_ID);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, which passes activity to the view model, the binding and
        // the font helpers.
        activity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cached view is returned as is, so state set on it earlier, such as bound data, is
        // kept across view recreation.
        if ( view == null ) {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_season_title_details, container, false);
            view = binding.getRoot();

            registerUIElements(view);
            setFonts(view);

            // Created only after the views are looked up and styled; the same view model instance
            // fills the data, handler, season callback, episodes model and checkbox callback
            // variables of the binding.
            seasonTitleDetailsViewModel = new SeasonTitleDetailsViewModel(this, titleId, activity, getChildFragmentManager());
            binding.setData(seasonTitleDetailsViewModel);
            binding.setHandlerSeason(seasonTitleDetailsViewModel);
            binding.setCallbackSeason(seasonTitleDetailsViewModel.getSeasonCallback());
            binding.setEpisodesModel(seasonTitleDetailsViewModel.getEpisodesModel());
            binding.setCheckBoxCallback(seasonTitleDetailsViewModel.getEpisodesModel().getCheckboxCallback());
            binding.setActivity(activity);
        }

        // On first creation both offsets are 0, so this only moves the view when it is returned
        // again after onPause stored a position.
        if (Utility.isPhone(activity)) {
            scrollView.scrollTo(scrollViewXPos, scrollViewYPos);
        }

        // Without this flag the framework does not call onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after every onCreateView, including when the cached view is reused, so the view
        // model always holds the controller found from the current view.
        NavController navController = Navigation.findNavController(view);
        seasonTitleDetailsViewModel.setNavController(navController);
    }

    // Refreshes the season details after the video player has been closed
    private final BroadcastReceiver updateSeasonDetails = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra gives 0, and 0 means the broadcast is ignored.
            int assetId = intent.getIntExtra("AssetId", 0);
            boolean isExtra = intent.getBooleanExtra("isExtra", false);
            if (assetId != 0) {
                scrollViewYPos = 0;
                scrollViewXPos = 0;
                // The title id argument is 0 here, unlike updateSeasons, which passes the newly
                // chosen id; isExtra is forwarded unchanged from the broadcast.
                seasonTitleDetailsViewModel.refreshSeasonTitleDetails(isExtra, 0);
            }
        }
    };

    // Reloads the details when a different season has been selected
    private final BroadcastReceiver updateSeasons = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int titleId = intent.getIntExtra("TitleId", 0);
            // Example: showing title 12, a broadcast with 15 stores 15 and reloads with 15; a
            // broadcast with 12 or without the extra does nothing.
            if (titleId != 0 && titleId != SeasonTitleDetailsFragment.this.titleId) {
                scrollViewYPos = 0;
                scrollViewXPos = 0;
                SeasonTitleDetailsFragment.this.titleId = titleId;
                seasonTitleDetailsViewModel.refreshSeasonTitleDetails(false, titleId);
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Receivers are active only between onResume and onPause, so broadcasts sent while the
        // fragment is paused are not seen.
        LocalBroadcastManager.getInstance(activity).registerReceiver(updateSeasonDetails, new IntentFilter("VIDEO_PLAYER_CLOSED"));
        LocalBroadcastManager.getInstance(activity).registerReceiver(updateSeasons, new IntentFilter("season-changed"));
    }

    @Override
    public void onPause() {
        super.onPause();

        // Offsets are read before unregistering and only under the same Utility.isPhone check that
        // restores them, so both sides agree.
        if (Utility.isPhone(activity)) {
            scrollViewXPos = scrollView.getScrollX();
            scrollViewYPos = scrollView.getScrollY();
        }

        LocalBroadcastManager.getInstance(activity).unregisterReceiver(updateSeasonDetails);
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(updateSeasons);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so the activity rebuilds its own items instead of adding
        // duplicates to existing ones.
        menu.clear();
        activity.onCreateOptionsMenu(menu);
        activity.enableDrawer(true);
    }

    /**
     * findViewById returns null for any id absent from the inflated layout; setFonts null-checks
     * every view in the non-phone branch but none of the four it styles first.
     */
    private void registerUIElements(View inflatedView) {
        scrollView = inflatedView.findViewById(R.id.scrollView);
        tablayout = inflatedView.findViewById(R.id.tab_layout);
        tv_series_name = inflatedView.findViewById(R.id.tv_series_name);
        btn_select_season = inflatedView.findViewById(R.id.btn_select_season);
        tv_id_series_title_details = inflatedView.findViewById(R.id.tv_id_series_title_details);
        tv_id_series_value_title_details = inflatedView.findViewById(R.id.tv_id_series_value_title_details);
        tv_product_type_series_details = inflatedView.findViewById(R.id.tv_product_type_series_details);
        tv_product_type_value_series_title_details = inflatedView.findViewById(R.id.tv_product_type_value_series_title_details);
        tv_air_date_series_details = inflatedView.findViewById(R.id.tv_air_date_series_details);
        tv_air_date_value_episode_title_details = inflatedView.findViewById(R.id.tv_air_date_value_episode_title_details);
        tv_running_time_series_details = inflatedView.findViewById(R.id.tv_running_time_series_details);
        tv_running_time_value_series_title_details = inflatedView.findViewById(R.id.tv_running_time_value_series_title_details);
        tv_genre_series_details = inflatedView.findViewById(R.id.tv_genre_series_details);
        tv_genre_series_value_title_details = inflatedView.findViewById(R.id.tv_genre_series_value_title_details);
        tv_themes_series_details = inflatedView.findViewById(R.id.tv_themes_series_details);
        tv_themes_episode_value_title_details = inflatedView.findViewById(R.id.tv_themes_episode_value_title_details);
        btn_add_remove_season_details = inflatedView.findViewById(R.id.btn_add_remove_season_details);
        btn_download = inflatedView.findViewById(R.id.btn_download);
        tv_episodes_label = inflatedView.findViewById(R.id.tv_episodes_label);
        tv_extras_label = inflatedView.findViewById(R.id.tv_extras_label);
        tv_synopsis_season_label = inflatedView.findViewById(R.id.tv_synopsis_season_label);
        tv_synopsis_season_details = inflatedView.findViewById(R.id.tv_synopsis_season_details);
        tv_cast_label_season_details = inflatedView.findViewById(R.id.tv_cast_label_season_details);
        tv_crew_label_season_details = inflatedView.findViewById(R.id.tv_crew_label_season_details);
        tv_production_credit_label_season_details = inflatedView.findViewById(R.id.tv_production_credit_label_season_details);
    }

    /**
     * The inflatedView parameter is not read; the fields filled by registerUIElements are used
     * instead, so that call must come first.
     */
    private void setFonts(View inflatedView) {
        // These four views are styled with no null check, so each must exist in every layout
        // variant or a NullPointerException is thrown.
        tv_series_name.setTypeface(Utility.getBkFont(activity));
        btn_select_season.setTypeface(Utility.getDemiFont(activity));
        btn_add_remove_season_details.setTypeface(Utility.getDemiFont(activity));
        btn_download.setTypeface(Utility.getDemiFont(activity));

        // Uses the portrait_only resource through isPhone, not Utility.isPhone; row labels get the
        // Md font, values the Bk font, and section headings Bk in bold.
        if (!isPhone()) {
            if (tv_id_series_title_details != null) {
                tv_id_series_title_details.setTypeface(Utility.getMdFont(activity));
            }
            if (tv_id_series_value_title_details != null) {
                tv_id_series_value_title_details.setTypeface(Utility.getBkFont(activity));
            }
            if (tv_product_type_series_details != null) {
                tv_product_type_series_details.setTypeface(Utility.getMdFont(activity));
            }
            if (tv_product_type_value_series_title_details != null) {
                tv_product_type_value_series_title_details.setTypeface(Utility.getBkFont(activity));
            }
            if (tv_air_date_series_details != null) {
                tv_air_date_series_details.setTypeface(Utility.getMdFont(activity));
            }
            if (tv_air_date_value_episode_title_details != null) {
                tv_air_date_value_episode_title_details.setTypeface(Utility.getBkFont(activity));
            }
            if (tv_running_time_series_details != null) {
                tv_running_time_series_details.setTypeface(Utility.getMdFont(activity));
            }
            if (tv_running_time_value_series_title_details != null) {
                tv_running_time_value_series_title_details.setTypeface(Utility.getBkFont(activity));
            }
            if (tv_genre_series_details != null) {
                tv_genre_series_details.setTypeface(Utility.getMdFont(activity));
            }
            if (tv_genre_series_value_title_details != null) {
                tv_genre_series_value_title_details.setTypeface(Utility.getBkFont(activity));
            }
            if (tv_themes_series_details != null) {
                tv_themes_series_details.setTypeface(Utility.getMdFont(activity));
            }
            if (tv_themes_episode_value_title_details != null) {
                tv_themes_episode_value_title_details.setTypeface(Utility.getBkFont(activity));
            }
            if (tv_episodes_label != null) {
                tv_episodes_label.setTypeface(Utility.getBkFont(activity), Typeface.BOLD);
            }
            if (tv_extras_label != null) {
                tv_extras_label.setTypeface(Utility.getBkFont(activity),
                        Typeface.BOLD);
            }
            if (tv_synopsis_season_label != null) {
                tv_synopsis_season_label.setTypeface(Utility.getBkFont(activity),
                        Typeface.BOLD);
            }
            if (tv_synopsis_season_details != null) {
                tv_synopsis_season_details.setTypeface(Utility.getBkFont(activity));
            }
            if (tv_cast_label_season_details != null) {
                tv_cast_label_season_details.setTypeface(Utility.getBkFont(activity),
                        Typeface.BOLD);
            }
            if (tv_crew_label_season_details != null) {
                tv_crew_label_season_details.setTypeface(Utility.getBkFont(activity),
                        Typeface.BOLD);
            }
            if (tv_production_credit_label_season_details != null) {
                tv_production_credit_label_season_details.setTypeface(Utility.getBkFont(activity),
                        Typeface.BOLD);
            }
        }
    }

    /**
     * True when the portrait_only boolean resource is true for the current configuration.
     */
    protected boolean isPhone() {
        return getResources().getBoolean(R.bool.portrait_only);
    }
}
