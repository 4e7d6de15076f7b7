/*
 * Gives typed access to the views of the fragment_season_details layout and holds a bindable
 * DetailsModel. The static inflate methods create the layout and its binding together. The bind
 * methods attach a binding to a view that has already been inflated from that layout. Every view
 * reference is passed in once through the protected constructor, and a subclass must implement
 * setData to supply the model.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.model.DetailsModel;

public abstract class FragmentSeasonDetailsBinding extends ViewDataBinding {
  /**
   * Each view field is final, assigned once in the constructor, and marked non-null, so it can be
   * used directly without lookups or null checks.
   */
  @NonNull
  public final LinearLayout llGenreAndTheme;

  @NonNull
  public final RelativeLayout rlCast;

  @NonNull
  public final RelativeLayout rlCrew;

  @NonNull
  public final RelativeLayout rlGenre;

  @NonNull
  public final RelativeLayout rlProductionCredits;

  @NonNull
  public final RelativeLayout rlSynopsis;

  @NonNull
  public final TableLayout tlCast;

  @NonNull
  public final TableLayout tlCrew;

  @NonNull
  public final TableLayout tlProductionCredits;

  @NonNull
  public final TextView tvAirDateTitleDetails;

  @NonNull
  public final TextView tvAirDateValueTitleDetails;

  @NonNull
  public final TextView tvCastLabel;

  @NonNull
  public final TextView tvCrewLabel;

  @NonNull
  public final TextView tvGenreTitleDetails;

  @NonNull
  public final TextView tvGenreValueTitleDetails;

  @NonNull
  public final TextView tvIdTitleDetailsLabel;

  @NonNull
  public final TextView tvIdValueTitleDetails;

  @NonNull
  public final TextView tvProductTypeTitleDetails;

  @NonNull
  public final TextView tvProductTypeValueTitleDetails;

  @NonNull
  public final TextView tvProductionCompany;

  @NonNull
  public final TextView tvProductionCompanyValue;

  @NonNull
  public final TextView tvProductionCreditLabel;

  @NonNull
  public final TextView tvRunningTimeTitleDetails;

  @NonNull
  public final TextView tvRunningTimeValueTitleDetails;

  @NonNull
  public final TextView tvSynopsis;

  @NonNull
  public final TextView tvSynopsisLabel;

  @NonNull
  public final TextView tvThemesTitleDetails;

  @NonNull
  public final TextView tvThemesValueTitleDetails;

  @Bindable
  protected DetailsModel mData;

  protected FragmentSeasonDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGenreAndTheme, RelativeLayout rlCast, RelativeLayout rlCrew,
      RelativeLayout rlGenre, RelativeLayout rlProductionCredits, RelativeLayout rlSynopsis,
      TableLayout tlCast, TableLayout tlCrew, TableLayout tlProductionCredits,
      TextView tvAirDateTitleDetails, TextView tvAirDateValueTitleDetails, TextView tvCastLabel,
      TextView tvCrewLabel, TextView tvGenreTitleDetails, TextView tvGenreValueTitleDetails,
      TextView tvIdTitleDetailsLabel, TextView tvIdValueTitleDetails,
      TextView tvProductTypeTitleDetails, TextView tvProductTypeValueTitleDetails,
      TextView tvProductionCompany, TextView tvProductionCompanyValue,
      TextView tvProductionCreditLabel, TextView tvRunningTimeTitleDetails,
      TextView tvRunningTimeValueTitleDetails, TextView tvSynopsis, TextView tvSynopsisLabel,
      TextView tvThemesTitleDetails, TextView tvThemesValueTitleDetails) {
    // _localFieldCount is forwarded to ViewDataBinding, where it sizes the slots for observed
    // objects.
    super(_bindingComponent, _root, _localFieldCount);
    this.llGenreAndTheme = llGenreAndTheme;
    this.rlCast = rlCast;
    this.rlCrew = rlCrew;
    this.rlGenre = rlGenre;
    this.rlProductionCredits = rlProductionCredits;
    this.rlSynopsis = rlSynopsis;
    this.tlCast = tlCast;
    this.tlCrew = tlCrew;
    this.tlProductionCredits = tlProductionCredits;
    this.tvAirDateTitleDetails = tvAirDateTitleDetails;
    this.tvAirDateValueTitleDetails = tvAirDateValueTitleDetails;
    this.tvCastLabel = tvCastLabel;
    this.tvCrewLabel = tvCrewLabel;
    this.tvGenreTitleDetails = tvGenreTitleDetails;
    this.tvGenreValueTitleDetails = tvGenreValueTitleDetails;
    this.tvIdTitleDetailsLabel = tvIdTitleDetailsLabel;
    this.tvIdValueTitleDetails = tvIdValueTitleDetails;
    this.tvProductTypeTitleDetails = tvProductTypeTitleDetails;
    this.tvProductTypeValueTitleDetails = tvProductTypeValueTitleDetails;
    this.tvProductionCompany = tvProductionCompany;
    this.tvProductionCompanyValue = tvProductionCompanyValue;
    this.tvProductionCreditLabel = tvProductionCreditLabel;
    this.tvRunningTimeTitleDetails = tvRunningTimeTitleDetails;
    this.tvRunningTimeValueTitleDetails = tvRunningTimeValueTitleDetails;
    this.tvSynopsis = tvSynopsis;
    this.tvSynopsisLabel = tvSynopsisLabel;
    this.tvThemesTitleDetails = tvThemesTitleDetails;
    this.tvThemesValueTitleDetails = tvThemesValueTitleDetails;
  }

  /**
   * Abstract: the subclass decides how a new model is stored and applied to the views.
   */
  public abstract void setData(@Nullable DetailsModel data);

  @Nullable
  public DetailsModel getData() {
    // Returns whatever mData currently holds, which may be null.
    return mData;
  }

  @NonNull
  public static FragmentSeasonDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered with DataBindingUtil. Root is null and attachToRoot is false,
    // so the new view gets no parent and no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Deprecated overload that takes the component typed as Object and passes it straight to
    // inflateInternal.
    return ViewDataBinding.<FragmentSeasonDetailsBinding>inflateInternal(inflater, R.layout.fragment_season_details, null, false, component);
  }

  @NonNull
  public static FragmentSeasonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload above, but lets the caller choose the parent and whether to attach to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentSeasonDetailsBinding>inflateInternal(inflater, R.layout.fragment_season_details, root, attachToRoot, component);
  }

  public static FragmentSeasonDetailsBinding bind(@NonNull View view) {
    // The view must be the root of an already inflated fragment_season_details layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeasonDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, which holds only because the layout
    // id passed is fragment_season_details.
    return (FragmentSeasonDetailsBinding)bind(component, view, R.layout.fragment_season_details);
  }
}
