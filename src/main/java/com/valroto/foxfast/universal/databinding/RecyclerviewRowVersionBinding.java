/*
 * Defines the data-binding contract for one row of a versions list. The row has three views: a
 * version text, a watched text and a bottom separator image. It binds five values: the version and
 * watched strings, two Booleans (watched visibility and separator) and an HSSVersionsItemCallback.
 * The setters are abstract: a subclass stores each value in the protected m-field and schedules a
 * rebind, and the getters read those fields back. The inflate and bind overloads resolve to
 * inflateInternal or ViewDataBinding.bind with R.layout.recyclerview_row_version.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.HSSVersionsItemCallback;

public abstract class RecyclerviewRowVersionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBottomSeparatorVersions;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvVersionWatched;

  @Bindable
  protected String mVersion;

  /**
   * Boxed Boolean, so null is a value a caller may set; this class leaves it to the subclass to
   * decide how null is rendered.
   */
  @Bindable
  protected Boolean mWatchedVisibility;

  @Bindable
  protected String mWatched;

  /**
   * Stored as given; getCallback returns the same reference, or null if no callback was ever set.
   */
  @Bindable
  protected HSSVersionsItemCallback mCallback;

  @Bindable
  protected Boolean mSeparator;

  /**
   * The views arrive already located inside _root; the constructor only stores them in the public
   * final fields.
   */
  protected RecyclerviewRowVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBottomSeparatorVersions, TextView tvVersion, TextView tvVersionWatched) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottomSeparatorVersions = ivBottomSeparatorVersions;
    this.tvVersion = tvVersion;
    this.tvVersionWatched = tvVersionWatched;
  }

  /**
   * Abstract so the implementation can record which value changed before it schedules a rebind.
   */
  public abstract void setVersion(@Nullable String Version);

  @Nullable
  public String getVersion() {
    // Returns the value from the last setVersion call, or null before any call; the other getters
    // behave the same for their fields.
    return mVersion;
  }

  public abstract void setWatchedVisibility(@Nullable Boolean WatchedVisibility);

  @Nullable
  public Boolean getWatchedVisibility() {
    return mWatchedVisibility;
  }

  public abstract void setWatched(@Nullable String Watched);

  @Nullable
  public String getWatched() {
    return mWatched;
  }

  public abstract void setCallback(@Nullable HSSVersionsItemCallback Callback);

  @Nullable
  public HSSVersionsItemCallback getCallback() {
    return mCallback;
  }

  public abstract void setSeparator(@Nullable Boolean Separator);

  @Nullable
  public Boolean getSeparator() {
    return mSeparator;
  }

  @NonNull
  public static RecyclerviewRowVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, so both paths inflate the layout
    // identically.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static RecyclerviewRowVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.recyclerview_row_version; with attachToRoot true the new view is added to
    // root.
    return ViewDataBinding.<RecyclerviewRowVersionBinding>inflateInternal(inflater, R.layout.recyclerview_row_version, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewRowVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static RecyclerviewRowVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places getRoot() into a hierarchy.
    return ViewDataBinding.<RecyclerviewRowVersionBinding>inflateInternal(inflater, R.layout.recyclerview_row_version, null, false, component);
  }

  public static RecyclerviewRowVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link DataBindingUtil#bind(View)}
   */
  @Deprecated
  public static RecyclerviewRowVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class to build for the view; the result comes back as the
    // base type and is cast.
    return (RecyclerviewRowVersionBinding)bind(component, view, R.layout.recyclerview_row_version);
  }
}
