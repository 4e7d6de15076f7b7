/*
 * Gives a fragment typed access to each view of the fragment_season_title_details layout and to
 * six bindable variables that the layout's expressions can read. Callers first get an instance
 * through one of the static inflate or bind factories, which pass the layout id to
 * ViewDataBinding. Only after that do they assign variables through the setters. The setters are
 * abstract, so a concrete subclass decides how a new value reaches the views, while the getters
 * here just return the protected fields. View references are final and set once in the
 * constructor, so they stay tied to one inflated view tree for the life of the binding.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.callbacks.CheckboxCallback;
import com.valroto.foxfast.universal.callbacks.SeasonCallback;
import com.valroto.foxfast.universal.model.EpisodesModel;
import com.valroto.foxfast.universal.utilities.CustomPager;
import com.valroto.foxfast.universal.viewModels.SeasonTitleDetailsViewModel;
import com.google.android.material.tabs.TabLayout;

/**
 * Being abstract, it is never constructed directly; instances come from the static factories
 * below, and views are read from the public final fields instead of through findViewById lookups.
 */
public abstract class FragmentSeasonTitleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddRemoveSeasonDetails;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnSelectSeason;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView ivBottomSeparatorEpisodeTitleDetails;

  @NonNull
  public final ImageView ivThumbnailEpisodeTitleDetails;

  @NonNull
  public final ImageView ivThumbnailSeasonTitleDetails;

  @NonNull
  public final ImageView ivTopSeparatorSeasonTitleDetails;

  @NonNull
  public final LinearLayout llCrewProductionSeasonDetails;

  @NonNull
  public final LinearLayout llGenreAndTheme;

  /**
   * Typed as the project's CustomPager rather than a plain view, so its own methods are reachable
   * without a cast.
   */
  @NonNull
  public final CustomPager pager;

  @NonNull
  public final RelativeLayout rlActionButtons;

  @NonNull
  public final RelativeLayout rlCastSeasonDetails;

  @NonNull
  public final RelativeLayout rlCheckbox;

  @NonNull
  public final RelativeLayout rlCrewSeasonDetails;

  @NonNull
  public final RelativeLayout rlEpisodes;

  @NonNull
  public final RelativeLayout rlExtrasSeasonDetails;

  @NonNull
  public final RelativeLayout rlGenre;

  @NonNull
  public final RelativeLayout rlProductionCreditsSeasonDetails;

  @NonNull
  public final RelativeLayout rlSeasonThumbnailImage;

  @NonNull
  public final RelativeLayout rlSynopsisSeasonDetails;

  @NonNull
  public final RelativeLayout rlThumbnailImageSeasonDetails;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holding this reference does not by itself connect the tabs to the pager above; nothing in this
   * class links the two.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * Only the table containers are bound here; their rows get no fields of their own, so row
   * contents are reached through these references at run time.
   */
  @NonNull
  public final TableLayout tlCastSeasonDetails;

  @NonNull
  public final TableLayout tlCrew;

  @NonNull
  public final TableLayout tlProductionCreditsSeasonDetails;

  @NonNull
  public final TextView tvAirDateSeriesDetails;

  @NonNull
  public final TextView tvAirDateValueEpisodeTitleDetails;

  @NonNull
  public final TextView tvCastLabelSeasonDetails;

  @NonNull
  public final TextView tvCrewLabelSeasonDetails;

  @NonNull
  public final TextView tvEpisodesLabel;

  @NonNull
  public final TextView tvExtrasLabel;

  @NonNull
  public final TextView tvGenreSeriesDetails;

  @NonNull
  public final TextView tvGenreSeriesValueTitleDetails;

  @NonNull
  public final TextView tvIdSeriesTitleDetails;

  @NonNull
  public final TextView tvIdSeriesValueTitleDetails;

  @NonNull
  public final TextView tvProductTypeSeriesDetails;

  @NonNull
  public final TextView tvProductTypeValueSeriesTitleDetails;

  @NonNull
  public final TextView tvProductionCompany;

  @NonNull
  public final TextView tvProductionCompanyValue;

  @NonNull
  public final TextView tvProductionCreditLabelSeasonDetails;

  @NonNull
  public final TextView tvRunningTimeSeriesDetails;

  @NonNull
  public final TextView tvRunningTimeValueSeriesTitleDetails;

  @NonNull
  public final TextView tvSeriesName;

  @NonNull
  public final TextView tvShowOnlyAvailable;

  @NonNull
  public final TextView tvSynopsisSeasonDetails;

  @NonNull
  public final TextView tvSynopsisSeasonLabel;

  @NonNull
  public final TextView tvThemesEpisodeValueTitleDetails;

  @NonNull
  public final TextView tvThemesSeriesDetails;

  /**
   * Bindable variables for the layout's expressions; each starts null and, being protected, is
   * changed from outside only through the matching abstract setter.
   */
  @Bindable
  protected SeasonTitleDetailsViewModel mData;

  @Bindable
  protected SeasonCallback mCallbackSeason;

  @Bindable
  protected CheckboxCallback mCheckBoxCallback;

  @Bindable
  protected EpisodesModel mEpisodesModel;

  /**
   * Holds a strong reference to the activity for as long as this binding object is reachable.
   */
  @Bindable
  protected MainActivity mActivity;

  /**
   * Same type as mData but a separate variable: assigning one leaves the other unchanged here, so
   * both must be set if the layout reads both.
   */
  @Bindable
  protected SeasonTitleDetailsViewModel mHandlerSeason;

  /**
   * Receives each view already found in the inflated tree, in the same order as the fields; the
   * argument order must stay in step with the layout, because swapping two views of the same type
   * would still compile and bind the wrong view.
   */
  protected FragmentSeasonTitleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddRemoveSeasonDetails, Button btnDownload,
      Button btnSelectSeason, CheckBox checkbox, ImageView ivBottomSeparatorEpisodeTitleDetails,
      ImageView ivThumbnailEpisodeTitleDetails, ImageView ivThumbnailSeasonTitleDetails,
      ImageView ivTopSeparatorSeasonTitleDetails, LinearLayout llCrewProductionSeasonDetails,
      LinearLayout llGenreAndTheme, CustomPager pager, RelativeLayout rlActionButtons,
      RelativeLayout rlCastSeasonDetails, RelativeLayout rlCheckbox,
      RelativeLayout rlCrewSeasonDetails, RelativeLayout rlEpisodes,
      RelativeLayout rlExtrasSeasonDetails, RelativeLayout rlGenre,
      RelativeLayout rlProductionCreditsSeasonDetails, RelativeLayout rlSeasonThumbnailImage,
      RelativeLayout rlSynopsisSeasonDetails, RelativeLayout rlThumbnailImageSeasonDetails,
      ScrollView scrollView, TabLayout tabLayout, TableLayout tlCastSeasonDetails,
      TableLayout tlCrew, TableLayout tlProductionCreditsSeasonDetails,
      TextView tvAirDateSeriesDetails, TextView tvAirDateValueEpisodeTitleDetails,
      TextView tvCastLabelSeasonDetails, TextView tvCrewLabelSeasonDetails,
      TextView tvEpisodesLabel, TextView tvExtrasLabel, TextView tvGenreSeriesDetails,
      TextView tvGenreSeriesValueTitleDetails, TextView tvIdSeriesTitleDetails,
      TextView tvIdSeriesValueTitleDetails, TextView tvProductTypeSeriesDetails,
      TextView tvProductTypeValueSeriesTitleDetails, TextView tvProductionCompany,
      TextView tvProductionCompanyValue, TextView tvProductionCreditLabelSeasonDetails,
      TextView tvRunningTimeSeriesDetails, TextView tvRunningTimeValueSeriesTitleDetails,
      TextView tvSeriesName, TextView tvShowOnlyAvailable, TextView tvSynopsisSeasonDetails,
      TextView tvSynopsisSeasonLabel, TextView tvThemesEpisodeValueTitleDetails,
      TextView tvThemesSeriesDetails) {
    // Java requires the superclass call first; ViewDataBinding takes the component, the root view
    // and the number of observable local fields it will track.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddRemoveSeasonDetails = btnAddRemoveSeasonDetails;
    this.btnDownload = btnDownload;
    this.btnSelectSeason = btnSelectSeason;
    this.checkbox = checkbox;
    this.ivBottomSeparatorEpisodeTitleDetails = ivBottomSeparatorEpisodeTitleDetails;
    this.ivThumbnailEpisodeTitleDetails = ivThumbnailEpisodeTitleDetails;
    this.ivThumbnailSeasonTitleDetails = ivThumbnailSeasonTitleDetails;
    this.ivTopSeparatorSeasonTitleDetails = ivTopSeparatorSeasonTitleDetails;
    this.llCrewProductionSeasonDetails = llCrewProductionSeasonDetails;
    this.llGenreAndTheme = llGenreAndTheme;
    this.pager = pager;
    this.rlActionButtons = rlActionButtons;
    this.rlCastSeasonDetails = rlCastSeasonDetails;
    this.rlCheckbox = rlCheckbox;
    this.rlCrewSeasonDetails = rlCrewSeasonDetails;
    this.rlEpisodes = rlEpisodes;
    this.rlExtrasSeasonDetails = rlExtrasSeasonDetails;
    this.rlGenre = rlGenre;
    this.rlProductionCreditsSeasonDetails = rlProductionCreditsSeasonDetails;
    this.rlSeasonThumbnailImage = rlSeasonThumbnailImage;
    this.rlSynopsisSeasonDetails = rlSynopsisSeasonDetails;
    this.rlThumbnailImageSeasonDetails = rlThumbnailImageSeasonDetails;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tlCastSeasonDetails = tlCastSeasonDetails;
    this.tlCrew = tlCrew;
    this.tlProductionCreditsSeasonDetails = tlProductionCreditsSeasonDetails;
    this.tvAirDateSeriesDetails = tvAirDateSeriesDetails;
    this.tvAirDateValueEpisodeTitleDetails = tvAirDateValueEpisodeTitleDetails;
    this.tvCastLabelSeasonDetails = tvCastLabelSeasonDetails;
    this.tvCrewLabelSeasonDetails = tvCrewLabelSeasonDetails;
    this.tvEpisodesLabel = tvEpisodesLabel;
    this.tvExtrasLabel = tvExtrasLabel;
    this.tvGenreSeriesDetails = tvGenreSeriesDetails;
    this.tvGenreSeriesValueTitleDetails = tvGenreSeriesValueTitleDetails;
    this.tvIdSeriesTitleDetails = tvIdSeriesTitleDetails;
    this.tvIdSeriesValueTitleDetails = tvIdSeriesValueTitleDetails;
    this.tvProductTypeSeriesDetails = tvProductTypeSeriesDetails;
    this.tvProductTypeValueSeriesTitleDetails = tvProductTypeValueSeriesTitleDetails;
    this.tvProductionCompany = tvProductionCompany;
    this.tvProductionCompanyValue = tvProductionCompanyValue;
    this.tvProductionCreditLabelSeasonDetails = tvProductionCreditLabelSeasonDetails;
    this.tvRunningTimeSeriesDetails = tvRunningTimeSeriesDetails;
    this.tvRunningTimeValueSeriesTitleDetails = tvRunningTimeValueSeriesTitleDetails;
    this.tvSeriesName = tvSeriesName;
    this.tvShowOnlyAvailable = tvShowOnlyAvailable;
    this.tvSynopsisSeasonDetails = tvSynopsisSeasonDetails;
    this.tvSynopsisSeasonLabel = tvSynopsisSeasonLabel;
    this.tvThemesEpisodeValueTitleDetails = tvThemesEpisodeValueTitleDetails;
    this.tvThemesSeriesDetails = tvThemesSeriesDetails;
  }

  /**
   * Abstract: storing into mData and refreshing the views are left to the implementing subclass;
   * the annotation allows null.
   */
  public abstract void setData(@Nullable SeasonTitleDetailsViewModel data);

  @Nullable
  public SeasonTitleDetailsViewModel getData() {
    // Returns the value most recently stored, or null if no setter has run yet.
    return mData;
  }

  public abstract void setCallbackSeason(@Nullable SeasonCallback callbackSeason);

  @Nullable
  public SeasonCallback getCallbackSeason() {
    return mCallbackSeason;
  }

  /**
   * Follows the same pattern as the other variables: an abstract setter paired with a concrete
   * getter that only reads the field.
   */
  public abstract void setCheckBoxCallback(@Nullable CheckboxCallback checkBoxCallback);

  @Nullable
  public CheckboxCallback getCheckBoxCallback() {
    return mCheckBoxCallback;
  }

  public abstract void setEpisodesModel(@Nullable EpisodesModel episodesModel);

  @Nullable
  public EpisodesModel getEpisodesModel() {
    return mEpisodesModel;
  }

  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  public abstract void setHandlerSeason(@Nullable SeasonTitleDetailsViewModel handlerSeason);

  @Nullable
  public SeasonTitleDetailsViewModel getHandlerSeason() {
    return mHandlerSeason;
  }

  /**
   * Takes the process-wide default component from DataBindingUtil and delegates to the
   * four-argument overload; root supplies layout parameters for the inflated view, and with
   * attachToRoot true the view is also added to root.
   */
  @NonNull
  public static FragmentSeasonTitleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSeasonTitleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed layout id and returns its binding; the explicit type
    // argument fixes the return type to this class, so no cast is needed here.
    return ViewDataBinding.<FragmentSeasonTitleDetailsBinding>inflateInternal(inflater, R.layout.fragment_season_title_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeasonTitleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the deprecated two-argument overload called with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSeasonTitleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the layout's root view comes back detached, and its
    // layout_ attributes cannot be resolved against a parent; the caller has to add it to a
    // hierarchy.
    return ViewDataBinding.<FragmentSeasonTitleDetailsBinding>inflateInternal(inflater, R.layout.fragment_season_title_details, null, false, component);
  }

  @NonNull
  public static FragmentSeasonTitleDetailsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout, such as a fragment's root view; uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentSeasonTitleDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited static bind looks up the binding by layout id; the cast relies on that lookup
    // returning this class for fragment_season_title_details.
    return (FragmentSeasonTitleDetailsBinding)bind(component, view, R.layout.fragment_season_title_details);
  }
}
