/*
 * Defines the data-binding contract for a search result card. It exposes five views: the card, an
 * info button, a thumbnail and primary and secondary title texts. It binds two values, a Title
 * named screener and a SearchItemCallback. The setters are abstract, so the concrete binding
 * decides how a new value reaches the views, while the getters return the stored fields. The
 * inflate and bind overloads resolve to inflateInternal or ViewDataBinding.bind with
 * R.layout.recyclerview_search_screener, and the non-deprecated ones pass the default component.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.SearchItemCallback;
import com.valroto.foxfast.universal.model.Title;

public abstract class RecyclerviewSearchScreenerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInfoScreener;

  @NonNull
  public final CardView cardScreener;

  @NonNull
  public final ImageView ivScreenerThumbnail;

  @NonNull
  public final TextView tvPrimaryTitle;

  @NonNull
  public final TextView tvSecondaryTitle;

  @Bindable
  protected Title mScreener;

  /**
   * Stored as given and returned unchanged by getCallback; null until a callback is set.
   */
  @Bindable
  protected SearchItemCallback mCallback;

  /**
   * Every view, the card included, is already located inside _root; the constructor only stores
   * the references.
   */
  protected RecyclerviewSearchScreenerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInfoScreener, CardView cardScreener,
      ImageView ivScreenerThumbnail, TextView tvPrimaryTitle, TextView tvSecondaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfoScreener = btnInfoScreener;
    this.cardScreener = cardScreener;
    this.ivScreenerThumbnail = ivScreenerThumbnail;
    this.tvPrimaryTitle = tvPrimaryTitle;
    this.tvSecondaryTitle = tvSecondaryTitle;
  }

  /**
   * Abstract so the implementation can also start observing the new Title before it marks the
   * binding for rebind.
   */
  public abstract void setScreener(@Nullable Title Screener);

  @Nullable
  public Title getScreener() {
    return mScreener;
  }

  public abstract void setCallback(@Nullable SearchItemCallback Callback);

  @Nullable
  public SearchItemCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static RecyclerviewSearchScreenerBinding inflate(@NonNull LayoutInflater inflater,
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
  public static RecyclerviewSearchScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.recyclerview_search_screener; with attachToRoot true the new view is added
    // to root.
    return ViewDataBinding.<RecyclerviewSearchScreenerBinding>inflateInternal(inflater, R.layout.recyclerview_search_screener, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewSearchScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static RecyclerviewSearchScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must place getRoot() in a hierarchy.
    return ViewDataBinding.<RecyclerviewSearchScreenerBinding>inflateInternal(inflater, R.layout.recyclerview_search_screener, null, false, component);
  }

  public static RecyclerviewSearchScreenerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link DataBindingUtil#bind(View)}
   */
  @Deprecated
  public static RecyclerviewSearchScreenerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class to build for the view; the base-typed result is
    // cast here.
    return (RecyclerviewSearchScreenerBinding)bind(component, view, R.layout.recyclerview_search_screener);
  }
}
