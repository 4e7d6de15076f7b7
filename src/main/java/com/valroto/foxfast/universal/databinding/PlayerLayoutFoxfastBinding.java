/*
 * Declares the typed holder for the player_layout_foxfast layout under the data binding library: a
 * public final field for each identified view, a protected constructor that receives them all, and
 * static factories. The non-deprecated inflate overloads fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal with R.layout.player_layout_foxfast. bind does the same through
 * ViewDataBinding.bind for a view tree that already exists. PlayerLayoutFoxfastBindingImpl extends
 * this class and supplies the views to the constructor, so the parameter order here and the
 * argument order there must stay in step.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;

public abstract class PlayerLayoutFoxfastBinding extends ViewDataBinding {
  /**
   * Every view field is non-null and assigned once in the constructor. Each name matches an id in
   * the layout as spelled there; for example, snowmnanButtonOpen comes from
   * R.id.snowmnan_button_open.
   */
  @NonNull
  public final Button backwardButton;

  @NonNull
  public final Button btnCloseEpisodes;

  @NonNull
  public final Button btnCloseNext;

  @NonNull
  public final Button btnCloseVersions;

  @NonNull
  public final Button btnShowEpisodes;

  @NonNull
  public final Button btnShowVersions;

  @NonNull
  public final ProgressBar bufferingIndicator;

  @NonNull
  public final ProgressBar bufferingIndicatorNext;

  @NonNull
  public final RelativeLayout controlsContainer;

  @NonNull
  public final TextView durationView;

  @NonNull
  public final Button forwardButton;

  @NonNull
  public final ImageView ivCloseNext;

  @NonNull
  public final ImageView ivEpisodesSeparator;

  @NonNull
  public final ImageView ivNextEpisodeImage;

  @NonNull
  public final ImageView ivSnowmanIconPlayer;

  @NonNull
  public final ImageView ivVersionsSeparator;

  @NonNull
  public final RelativeLayout options;

  @NonNull
  public final Button playPauseButton;

  @NonNull
  public final SeekBar positionSlider;

  @NonNull
  public final TextView positionView;

  @NonNull
  public final RelativeLayout rlEpisodes;

  @NonNull
  public final RelativeLayout rlNextAvailableEpisode;

  @NonNull
  public final RelativeLayout rlNextAvailableImage;

  @NonNull
  public final RelativeLayout rlNextLoading;

  @NonNull
  public final RelativeLayout rlPosition;

  @NonNull
  public final RelativeLayout rlSeasons;

  @NonNull
  public final RelativeLayout rlVersions;

  @NonNull
  public final RelativeLayout rlWatermark;

  /**
   * The three RecyclerView fields are only references. Nothing in this class sets an adapter or
   * layout manager on them.
   */
  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final RecyclerView rvSeasons;

  @NonNull
  public final RecyclerView rvVersions;

  @NonNull
  public final Button snowmnanButtonClose;

  @NonNull
  public final Button snowmnanButtonOpen;

  /**
   * Typed as the AppCompat Toolbar from androidx.appcompat.widget, not the platform
   * android.widget.Toolbar. The view in the layout must be of that class, or the cast in
   * PlayerLayoutFoxfastBindingImpl fails.
   */
  @NonNull
  public final Toolbar toolbarPlayer;

  @NonNull
  public final TextView tvEmptyEpisodes;

  @NonNull
  public final TextView tvEpisodesTitleName;

  @NonNull
  public final TextView tvLoadingNext;

  @NonNull
  public final TextView tvNextEpisodeText;

  @NonNull
  public final TextView tvPrimaryPlayer;

  @NonNull
  public final TextView tvSeason;

  @NonNull
  public final TextView tvSecondaryPlayer;

  @NonNull
  public final TextView tvVersionsTitleName;

  @NonNull
  public final TextView tvWatchNextLabel;

  @NonNull
  public final TextView tvWatermark;

  /**
   * _localFieldCount is forwarded to ViewDataBinding as the number of observed fields;
   * PlayerLayoutFoxfastBindingImpl passes 0. Each view argument is stored unchecked in the field
   * of the same name. Many parameters share a type (eleven Buttons counting the toolbar-free ones,
   * many TextViews), so two swapped arguments of one type would still compile and leave a field
   * pointing at the wrong view.
   */
  protected PlayerLayoutFoxfastBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backwardButton, Button btnCloseEpisodes, Button btnCloseNext, Button btnCloseVersions,
      Button btnShowEpisodes, Button btnShowVersions, ProgressBar bufferingIndicator,
      ProgressBar bufferingIndicatorNext, RelativeLayout controlsContainer, TextView durationView,
      Button forwardButton, ImageView ivCloseNext, ImageView ivEpisodesSeparator,
      ImageView ivNextEpisodeImage, ImageView ivSnowmanIconPlayer, ImageView ivVersionsSeparator,
      RelativeLayout options, Button playPauseButton, SeekBar positionSlider,
      TextView positionView, RelativeLayout rlEpisodes, RelativeLayout rlNextAvailableEpisode,
      RelativeLayout rlNextAvailableImage, RelativeLayout rlNextLoading, RelativeLayout rlPosition,
      RelativeLayout rlSeasons, RelativeLayout rlVersions, RelativeLayout rlWatermark,
      RecyclerView rvEpisodes, RecyclerView rvSeasons, RecyclerView rvVersions,
      Button snowmnanButtonClose, Button snowmnanButtonOpen, Toolbar toolbarPlayer,
      TextView tvEmptyEpisodes, TextView tvEpisodesTitleName, TextView tvLoadingNext,
      TextView tvNextEpisodeText, TextView tvPrimaryPlayer, TextView tvSeason,
      TextView tvSecondaryPlayer, TextView tvVersionsTitleName, TextView tvWatchNextLabel,
      TextView tvWatermark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backwardButton = backwardButton;
    this.btnCloseEpisodes = btnCloseEpisodes;
    this.btnCloseNext = btnCloseNext;
    this.btnCloseVersions = btnCloseVersions;
    this.btnShowEpisodes = btnShowEpisodes;
    this.btnShowVersions = btnShowVersions;
    this.bufferingIndicator = bufferingIndicator;
    this.bufferingIndicatorNext = bufferingIndicatorNext;
    this.controlsContainer = controlsContainer;
    this.durationView = durationView;
    this.forwardButton = forwardButton;
    this.ivCloseNext = ivCloseNext;
    this.ivEpisodesSeparator = ivEpisodesSeparator;
    this.ivNextEpisodeImage = ivNextEpisodeImage;
    this.ivSnowmanIconPlayer = ivSnowmanIconPlayer;
    this.ivVersionsSeparator = ivVersionsSeparator;
    this.options = options;
    this.playPauseButton = playPauseButton;
    this.positionSlider = positionSlider;
    this.positionView = positionView;
    this.rlEpisodes = rlEpisodes;
    this.rlNextAvailableEpisode = rlNextAvailableEpisode;
    this.rlNextAvailableImage = rlNextAvailableImage;
    this.rlNextLoading = rlNextLoading;
    this.rlPosition = rlPosition;
    this.rlSeasons = rlSeasons;
    this.rlVersions = rlVersions;
    this.rlWatermark = rlWatermark;
    this.rvEpisodes = rvEpisodes;
    this.rvSeasons = rvSeasons;
    this.rvVersions = rvVersions;
    this.snowmnanButtonClose = snowmnanButtonClose;
    this.snowmnanButtonOpen = snowmnanButtonOpen;
    this.toolbarPlayer = toolbarPlayer;
    this.tvEmptyEpisodes = tvEmptyEpisodes;
    this.tvEpisodesTitleName = tvEpisodesTitleName;
    this.tvLoadingNext = tvLoadingNext;
    this.tvNextEpisodeText = tvNextEpisodeText;
    this.tvPrimaryPlayer = tvPrimaryPlayer;
    this.tvSeason = tvSeason;
    this.tvSecondaryPlayer = tvSecondaryPlayer;
    this.tvVersionsTitleName = tvVersionsTitleName;
    this.tvWatchNextLabel = tvWatchNextLabel;
    this.tvWatermark = tvWatermark;
  }

  /**
   * With attachToRoot true, the inflated tree is placed under root. The binding returned is the
   * one inflateInternal builds for this layout id.
   */
  @NonNull
  public static PlayerLayoutFoxfastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit component. Both root-taking paths end here, handing the
   * layout id, root and attach flag to ViewDataBinding.inflateInternal and returning its result
   * typed as this class.
   */
  @Deprecated
  @NonNull
  public static PlayerLayoutFoxfastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerLayoutFoxfastBinding>inflateInternal(inflater, R.layout.player_layout_foxfast, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The call reaches inflateInternal with a null root and attachToRoot
   * false, so the caller must place getRoot() in a hierarchy itself.
   */
  @NonNull
  public static PlayerLayoutFoxfastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PlayerLayoutFoxfastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach flag mean layout parameters from any parent are not applied
    // during inflation.
    return ViewDataBinding.<PlayerLayoutFoxfastBinding>inflateInternal(inflater, R.layout.player_layout_foxfast, null, false, component);
  }

  /**
   * For a view tree already inflated from player_layout_foxfast, uses the default component.
   */
  public static PlayerLayoutFoxfastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlayerLayoutFoxfastBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout id and casts the result. The view passed
    // in must be the root of this layout for the cast to hold.
    return (PlayerLayoutFoxfastBinding)bind(component, view, R.layout.player_layout_foxfast);
  }
}
