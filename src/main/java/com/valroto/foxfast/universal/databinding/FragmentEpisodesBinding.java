/*
 * Holds typed references to nine views of the fragment_episodes layout and offers static factories
 * that either inflate that layout or wrap an already inflated view, returning the binding built
 * for it. Variables and binding logic are left to subclasses, which find the views and pass them
 * to the protected constructor.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentEpisodesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCloseEpisodes;

  @NonNull
  public final ImageView ivEpisodesSeparator;

  @NonNull
  public final RelativeLayout rlEpisodes;

  @NonNull
  public final RelativeLayout rlSeasons;

  @NonNull
  public final RecyclerView rvEpisodes;

  @NonNull
  public final RecyclerView rvSeasons;

  @NonNull
  public final TextView tvEmptyEpisodes;

  @NonNull
  public final TextView tvEpisodesTitleName;

  @NonNull
  public final TextView tvSeason;

  /**
   * _localFieldCount is the number of observable objects the subclass tracks; the views arrive
   * already found and are only stored.
   */
  protected FragmentEpisodesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCloseEpisodes, ImageView ivEpisodesSeparator, RelativeLayout rlEpisodes,
      RelativeLayout rlSeasons, RecyclerView rvEpisodes, RecyclerView rvSeasons,
      TextView tvEmptyEpisodes, TextView tvEpisodesTitleName, TextView tvSeason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseEpisodes = btnCloseEpisodes;
    this.ivEpisodesSeparator = ivEpisodesSeparator;
    this.rlEpisodes = rlEpisodes;
    this.rlSeasons = rlSeasons;
    this.rvEpisodes = rvEpisodes;
    this.rvSeasons = rvSeasons;
    this.tvEmptyEpisodes = tvEmptyEpisodes;
    this.tvEpisodesTitleName = tvEpisodesTitleName;
    this.tvSeason = tvSeason;
  }

  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEpisodesBinding>inflateInternal(inflater, com.valroto.foxfast.universal.R.layout.fragment_episodes, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEpisodesBinding>inflateInternal(inflater, com.valroto.foxfast.universal.R.layout.fragment_episodes, null, false, component);
  }

  public static FragmentEpisodesBinding bind(@NonNull View view) {
    // Wraps an already inflated fragment_episodes view; the cast expects the view to come from
    // that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEpisodesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEpisodesBinding)bind(component, view, com.valroto.foxfast.universal.R.layout.fragment_episodes);
  }
}
