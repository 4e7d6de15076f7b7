/*
 * Declares the two views and three bindable variables of a season row: a season number string, a
 * Boolean indicator and an HSSSeasonsItemCallback. The setters are abstract, so a subclass decides
 * how values reach the views. Static inflate and bind methods obtain an instance through the data
 * binding library for recyclerview_row_season, using the default component unless one is given.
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
import com.valroto.foxfast.universal.callbacks.HSSSeasonsItemCallback;

public abstract class RecyclerviewRowSeasonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvSeasonNumber;

  @Bindable
  protected String mSeasonNumber;

  /**
   * Boxed Boolean, so the indicator can be null as well as true or false.
   */
  @Bindable
  protected Boolean mIndicator;

  @Bindable
  protected HSSSeasonsItemCallback mCallback;

  /**
   * Only stores the view references; _localFieldCount is passed to the base class unchanged.
   */
  protected RecyclerviewRowSeasonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIndicator, TextView tvSeasonNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIndicator = ivIndicator;
    this.tvSeasonNumber = tvSeasonNumber;
  }

  public abstract void setSeasonNumber(@Nullable String SeasonNumber);

  @Nullable
  public String getSeasonNumber() {
    return mSeasonNumber;
  }

  public abstract void setIndicator(@Nullable Boolean Indicator);

  @Nullable
  public Boolean getIndicator() {
    return mIndicator;
  }

  public abstract void setCallback(@Nullable HSSSeasonsItemCallback Callback);

  @Nullable
  public HSSSeasonsItemCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static RecyclerviewRowSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for this layout id, and the cast assumes it is of this
    // type.
    return (RecyclerviewRowSeasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_row_season, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewRowSeasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowSeasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return (RecyclerviewRowSeasonBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_row_season, null, false, component);
  }

  @NonNull
  public static RecyclerviewRowSeasonBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowSeasonBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view and the season row layout id, then casts it.
    return (RecyclerviewRowSeasonBinding)bind(component, view, R.layout.recyclerview_row_season);
  }
}
