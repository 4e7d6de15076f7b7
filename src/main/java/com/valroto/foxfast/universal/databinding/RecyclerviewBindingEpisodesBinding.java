/*
 * Declares the binding for the episode row layout. It holds fifteen view references that are
 * resolved once at construction and two bindable variables, the episode title and its click
 * callback. It also provides static factories that inflate or bind recyclerview_binding_episodes.
 * Every factory ends in inflateInternal or bind with that layout id, so the concrete subclass
 * fills the view fields. Callers then supply the title and callback through the abstract setters,
 * whose implementations mark the input as changed and request a rebind.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.EpisodesCallback;
import com.valroto.foxfast.universal.model.Title;

public abstract class RecyclerviewBindingEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInfoScreener;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final CardView cardScreener;

  @NonNull
  public final ImageView ivMarqee;

  @NonNull
  public final ImageView ivNewSnipe;

  @NonNull
  public final ImageView ivNonfinalCutSnipeEpisodes;

  @NonNull
  public final ImageView ivOnlineCutSnipeEpisodes;

  @NonNull
  public final ImageView ivOtherVersionsSnipeEpisodes;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivScreenerThumbnail;

  @NonNull
  public final ImageView ivSnowmanIcon;

  @NonNull
  public final ProgressBar pbScreener;

  @NonNull
  public final TextView tvPrimaryTitle;

  @NonNull
  public final TextView tvSecondaryTitle;

  @NonNull
  public final TextView tvWatchedSnipe;

  /**
   * Written only by the subclass setter and read when a click arrives rather than copied into any
   * view, so replacing it takes effect on the next click without a view update.
   */
  @Bindable
  protected EpisodesCallback mCallbackEpisode;

  /**
   * Source of the texts, badge visibilities, margin, play button, thumbnail and progress the row
   * shows; null leaves every badge hidden and the texts empty.
   */
  @Bindable
  protected Title mEpisodeTitle;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass may register
   * for change notifications; the view arguments arrive already resolved from the inflated layout,
   * in parameter order.
   */
  protected RecyclerviewBindingEpisodesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInfoScreener, Button btnPlay, CardView cardScreener,
      ImageView ivMarqee, ImageView ivNewSnipe, ImageView ivNonfinalCutSnipeEpisodes,
      ImageView ivOnlineCutSnipeEpisodes, ImageView ivOtherVersionsSnipeEpisodes,
      ImageView ivPlayIcon, ImageView ivScreenerThumbnail, ImageView ivSnowmanIcon,
      ProgressBar pbScreener, TextView tvPrimaryTitle, TextView tvSecondaryTitle,
      TextView tvWatchedSnipe) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfoScreener = btnInfoScreener;
    this.btnPlay = btnPlay;
    this.cardScreener = cardScreener;
    this.ivMarqee = ivMarqee;
    this.ivNewSnipe = ivNewSnipe;
    this.ivNonfinalCutSnipeEpisodes = ivNonfinalCutSnipeEpisodes;
    this.ivOnlineCutSnipeEpisodes = ivOnlineCutSnipeEpisodes;
    this.ivOtherVersionsSnipeEpisodes = ivOtherVersionsSnipeEpisodes;
    this.ivPlayIcon = ivPlayIcon;
    this.ivScreenerThumbnail = ivScreenerThumbnail;
    this.ivSnowmanIcon = ivSnowmanIcon;
    this.pbScreener = pbScreener;
    this.tvPrimaryTitle = tvPrimaryTitle;
    this.tvSecondaryTitle = tvSecondaryTitle;
    this.tvWatchedSnipe = tvWatchedSnipe;
  }

  /**
   * Implementations store the callback, mark it changed and request a rebind.
   */
  public abstract void setCallbackEpisode(@Nullable EpisodesCallback CallbackEpisode);

  public abstract void setEpisodeTitle(@Nullable Title EpisodeTitle);

  /**
   * Returns the value last passed to setEpisodeTitle, or null before any call.
   */
  @Nullable
  public Title getEpisodeTitle() {
    return mEpisodeTitle;
  }

  @Nullable
  public EpisodesCallback getCallbackEpisode() {
    return mCallbackEpisode;
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters and
   * the caller must add the returned view itself.
   */
  @NonNull
  public static RecyclerviewBindingEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // component is a DataBindingComponent passed as Object
  @NonNull
  @Deprecated
  public static RecyclerviewBindingEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewBindingEpisodesBinding>inflateInternal(inflater, R.layout.recyclerview_binding_episodes, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and gets no parent layout parameters.
   */
  @NonNull
  public static RecyclerviewBindingEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // component is a DataBindingComponent passed as Object
  @NonNull
  @Deprecated
  public static RecyclerviewBindingEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewBindingEpisodesBinding>inflateInternal(inflater, R.layout.recyclerview_binding_episodes, null, false, component);
  }

  /**
   * Wraps a view already inflated from recyclerview_binding_episodes; the cast assumes the view
   * came from that layout.
   */
  public static RecyclerviewBindingEpisodesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // component is a DataBindingComponent passed as Object
  @Deprecated
  public static RecyclerviewBindingEpisodesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecyclerviewBindingEpisodesBinding)bind(component, view, R.layout.recyclerview_binding_episodes);
  }
}
