/*
 * Holds typed references to the views of the fragment_episode_title_details layout, plus four
 * bindable variables: a data and a handler, both EpisodeTitleDetailsViewModel, an action callback
 * and the MainActivity. The getters here just return the protected fields. The setters are
 * abstract, so a concrete subclass stores each value and schedules the rebind. Static inflate and
 * bind factories either inflate the layout or attach to an already inflated root, and each
 * delegates to ViewDataBinding with this layout resource.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.valroto.foxfast.universal.callbacks.EpisodeTitleDetailsActionCallback;
import com.valroto.foxfast.universal.utilities.CustomPager;
import com.valroto.foxfast.universal.viewModels.EpisodeTitleDetailsViewModel;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentEpisodeTitleDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddRemoveGoToSeason;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnPlayEpisodeTitleDetails;

  @NonNull
  public final ImageView ivBottomSeparatorEpisodeTitleDetails;

  @NonNull
  public final ImageView ivNewSnipe;

  @NonNull
  public final ImageView ivNonfinalCutSnipe;

  @NonNull
  public final ImageView ivOnlineCutSnipe;

  @NonNull
  public final ImageView ivOtherVersionsSnipe;

  @NonNull
  public final ImageView ivPlayIconEpisodeTitleDetails;

  @NonNull
  public final ImageView ivThumbnailEpisodeTitleDetails;

  @NonNull
  public final ImageView ivTopSeparatorEpisodeTitleDetails;

  @NonNull
  public final ImageView ivWatchedSnipe;

  @NonNull
  public final LinearLayout llCrewProduction;

  @NonNull
  public final LinearLayout llGenreAndTheme;

  /**
   * pager is typed as the app's CustomPager rather than a platform view class, so code using it
   * gets that class's members directly without casting.
   */
  @NonNull
  public final CustomPager pager;

  @NonNull
  public final ProgressBar pbScreenerEpisodeTitleDetails;

  @NonNull
  public final RelativeLayout rlActionButtons;

  @NonNull
  public final RelativeLayout rlCast;

  @NonNull
  public final RelativeLayout rlCrew;

  @NonNull
  public final RelativeLayout rlExtras;

  @NonNull
  public final RelativeLayout rlGenre;

  @NonNull
  public final RelativeLayout rlProductionCredits;

  @NonNull
  public final RelativeLayout rlSynopsis;

  @NonNull
  public final RelativeLayout rlThumbnailImage;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TableLayout tlCast;

  @NonNull
  public final TableLayout tlCrew;

  @NonNull
  public final TableLayout tlProductionCredits;

  @NonNull
  public final TextView tvAirDateEpisodeTitleDetails;

  @NonNull
  public final TextView tvAirDateValueEpisodeTitleDetails;

  @NonNull
  public final TextView tvCastLabel;

  @NonNull
  public final TextView tvCrewLabel;

  @NonNull
  public final TextView tvEpisodeNameEpisodeTitleDetails;

  @NonNull
  public final TextView tvExtrasLabel;

  @NonNull
  public final TextView tvGenreEpisodeTitleDetails;

  @NonNull
  public final TextView tvGenreEpisodeValueTitleDetails;

  @NonNull
  public final TextView tvIdEpisodeTitleDetails;

  @NonNull
  public final TextView tvIdValueEpisodeTitleDetails;

  @NonNull
  public final TextView tvProductTypeEpisodeTitleDetails;

  @NonNull
  public final TextView tvProductTypeValueEpisodeTitleDetails;

  @NonNull
  public final TextView tvProductionCompany;

  @NonNull
  public final TextView tvProductionCompanyValue;

  @NonNull
  public final TextView tvProductionCreditLabel;

  @NonNull
  public final TextView tvRunningTimeEpisodeTitleDetails;

  @NonNull
  public final TextView tvRunningTimeValueEpisodeTitleDetails;

  @NonNull
  public final TextView tvSeriesTitleNameEpisodeTitleDetails;

  @NonNull
  public final TextView tvSynopsis;

  @NonNull
  public final TextView tvSynopsisLabel;

  @NonNull
  public final TextView tvThemesEpisodeTitleDetails;

  @NonNull
  public final TextView tvThemesEpisodeValueTitleDetails;

  @NonNull
  public final TextView tvVersionsEpisodeTitleDetails;

  @Bindable
  protected EpisodeTitleDetailsViewModel mData;

  @Bindable
  protected EpisodeTitleDetailsViewModel mHandler;

  /**
   * Stays null until setCallback is called; getCallback returns whatever was last set, including
   * null.
   */
  @Bindable
  protected EpisodeTitleDetailsActionCallback mCallback;

  @Bindable
  protected MainActivity mActivity;

  /**
   * Parameters follow the field order, and a subclass must pass each view in exactly this
   * position. Many of them share a type (TextView, ImageView, RelativeLayout), so swapping two
   * still compiles but points a field at the wrong view.
   */
  protected FragmentEpisodeTitleDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAddRemoveGoToSeason, Button btnDownload,
      Button btnPlayEpisodeTitleDetails, ImageView ivBottomSeparatorEpisodeTitleDetails,
      ImageView ivNewSnipe, ImageView ivNonfinalCutSnipe, ImageView ivOnlineCutSnipe,
      ImageView ivOtherVersionsSnipe, ImageView ivPlayIconEpisodeTitleDetails,
      ImageView ivThumbnailEpisodeTitleDetails, ImageView ivTopSeparatorEpisodeTitleDetails,
      ImageView ivWatchedSnipe, LinearLayout llCrewProduction, LinearLayout llGenreAndTheme,
      CustomPager pager, ProgressBar pbScreenerEpisodeTitleDetails, RelativeLayout rlActionButtons,
      RelativeLayout rlCast, RelativeLayout rlCrew, RelativeLayout rlExtras, RelativeLayout rlGenre,
      RelativeLayout rlProductionCredits, RelativeLayout rlSynopsis,
      RelativeLayout rlThumbnailImage, ScrollView scrollView, TabLayout tabLayout, TableLayout tlCast,
      TableLayout tlCrew, TableLayout tlProductionCredits, TextView tvAirDateEpisodeTitleDetails,
      TextView tvAirDateValueEpisodeTitleDetails, TextView tvCastLabel, TextView tvCrewLabel,
      TextView tvEpisodeNameEpisodeTitleDetails, TextView tvExtrasLabel,
      TextView tvGenreEpisodeTitleDetails, TextView tvGenreEpisodeValueTitleDetails,
      TextView tvIdEpisodeTitleDetails, TextView tvIdValueEpisodeTitleDetails,
      TextView tvProductTypeEpisodeTitleDetails, TextView tvProductTypeValueEpisodeTitleDetails,
      TextView tvProductionCompany, TextView tvProductionCompanyValue,
      TextView tvProductionCreditLabel, TextView tvRunningTimeEpisodeTitleDetails,
      TextView tvRunningTimeValueEpisodeTitleDetails, TextView tvSeriesTitleNameEpisodeTitleDetails,
      TextView tvSynopsis, TextView tvSynopsisLabel, TextView tvThemesEpisodeTitleDetails,
      TextView tvThemesEpisodeValueTitleDetails, TextView tvVersionsEpisodeTitleDetails) {
    // _localFieldCount tells ViewDataBinding how many observable local fields to track for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddRemoveGoToSeason = btnAddRemoveGoToSeason;
    this.btnDownload = btnDownload;
    this.btnPlayEpisodeTitleDetails = btnPlayEpisodeTitleDetails;
    this.ivBottomSeparatorEpisodeTitleDetails = ivBottomSeparatorEpisodeTitleDetails;
    this.ivNewSnipe = ivNewSnipe;
    this.ivNonfinalCutSnipe = ivNonfinalCutSnipe;
    this.ivOnlineCutSnipe = ivOnlineCutSnipe;
    this.ivOtherVersionsSnipe = ivOtherVersionsSnipe;
    this.ivPlayIconEpisodeTitleDetails = ivPlayIconEpisodeTitleDetails;
    this.ivThumbnailEpisodeTitleDetails = ivThumbnailEpisodeTitleDetails;
    this.ivTopSeparatorEpisodeTitleDetails = ivTopSeparatorEpisodeTitleDetails;
    this.ivWatchedSnipe = ivWatchedSnipe;
    this.llCrewProduction = llCrewProduction;
    this.llGenreAndTheme = llGenreAndTheme;
    this.pager = pager;
    this.pbScreenerEpisodeTitleDetails = pbScreenerEpisodeTitleDetails;
    this.rlActionButtons = rlActionButtons;
    this.rlCast = rlCast;
    this.rlCrew = rlCrew;
    this.rlExtras = rlExtras;
    this.rlGenre = rlGenre;
    this.rlProductionCredits = rlProductionCredits;
    this.rlSynopsis = rlSynopsis;
    this.rlThumbnailImage = rlThumbnailImage;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.tlCast = tlCast;
    this.tlCrew = tlCrew;
    this.tlProductionCredits = tlProductionCredits;
    this.tvAirDateEpisodeTitleDetails = tvAirDateEpisodeTitleDetails;
    this.tvAirDateValueEpisodeTitleDetails = tvAirDateValueEpisodeTitleDetails;
    this.tvCastLabel = tvCastLabel;
    this.tvCrewLabel = tvCrewLabel;
    this.tvEpisodeNameEpisodeTitleDetails = tvEpisodeNameEpisodeTitleDetails;
    this.tvExtrasLabel = tvExtrasLabel;
    this.tvGenreEpisodeTitleDetails = tvGenreEpisodeTitleDetails;
    this.tvGenreEpisodeValueTitleDetails = tvGenreEpisodeValueTitleDetails;
    this.tvIdEpisodeTitleDetails = tvIdEpisodeTitleDetails;
    this.tvIdValueEpisodeTitleDetails = tvIdValueEpisodeTitleDetails;
    this.tvProductTypeEpisodeTitleDetails = tvProductTypeEpisodeTitleDetails;
    this.tvProductTypeValueEpisodeTitleDetails = tvProductTypeValueEpisodeTitleDetails;
    this.tvProductionCompany = tvProductionCompany;
    this.tvProductionCompanyValue = tvProductionCompanyValue;
    this.tvProductionCreditLabel = tvProductionCreditLabel;
    this.tvRunningTimeEpisodeTitleDetails = tvRunningTimeEpisodeTitleDetails;
    this.tvRunningTimeValueEpisodeTitleDetails = tvRunningTimeValueEpisodeTitleDetails;
    this.tvSeriesTitleNameEpisodeTitleDetails = tvSeriesTitleNameEpisodeTitleDetails;
    this.tvSynopsis = tvSynopsis;
    this.tvSynopsisLabel = tvSynopsisLabel;
    this.tvThemesEpisodeTitleDetails = tvThemesEpisodeTitleDetails;
    this.tvThemesEpisodeValueTitleDetails = tvThemesEpisodeValueTitleDetails;
    this.tvVersionsEpisodeTitleDetails = tvVersionsEpisodeTitleDetails;
  }

  /**
   * The subclass implements this by storing the value in mData and queueing a rebind; the
   * annotation allows null.
   */
  public abstract void setData(@Nullable EpisodeTitleDetailsViewModel data);

  @Nullable
  public EpisodeTitleDetailsViewModel getData() {
    // Returns the last value handed to setData, or null before any call.
    return mData;
  }

  public abstract void setHandler(@Nullable EpisodeTitleDetailsViewModel Handler);

  @Nullable
  public EpisodeTitleDetailsViewModel getHandler() {
    return mHandler;
  }

  public abstract void setCallback(@Nullable EpisodeTitleDetailsActionCallback Callback);

  @Nullable
  public EpisodeTitleDetailsActionCallback getCallback() {
    return mCallback;
  }

  public abstract void setActivity(@Nullable MainActivity Activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static FragmentEpisodeTitleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. With attachToRoot true the inflated layout
    // is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpisodeTitleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The overload that takes a component is marked @Deprecated; inflateInternal inflates
    // fragment_episode_title_details and returns the binding typed as this class.
    return ViewDataBinding.<FragmentEpisodeTitleDetailsBinding>inflateInternal(inflater, R.layout.fragment_episode_title_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEpisodeTitleDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root element gets no layout parameters from a container
    // until it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpisodeTitleDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentEpisodeTitleDetailsBinding>inflateInternal(inflater, R.layout.fragment_episode_title_details, null, false, component);
  }

  public static FragmentEpisodeTitleDetailsBinding bind(@NonNull View view) {
    // Intended for a view already inflated from this layout, such as a fragment's root, and uses
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodeTitleDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id, so the result is cast to
    // this class here.
    return (FragmentEpisodeTitleDetailsBinding)bind(component, view, R.layout.fragment_episode_title_details);
  }
}
