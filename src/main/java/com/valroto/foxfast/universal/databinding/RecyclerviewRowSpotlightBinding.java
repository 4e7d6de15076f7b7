/*
 * Binds the recyclerview_row_spotlight layout to a data-binding object whose only member is the
 * RecyclerView rvSpotlights. The four inflate overloads all end in one
 * ViewDataBinding.inflateInternal call with this layout id, and the non-deprecated ones pass
 * DataBindingUtil's default component. The two bind overloads attach a binding to a view that is
 * already inflated. The class declares no bindable variables, so it only carries the view
 * reference.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;

/**
 * Abstract: the data binding runtime builds the concrete subclass for this layout and passes in
 * the root view and the RecyclerView found in it.
 */
public abstract class RecyclerviewRowSpotlightBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSpotlights;

  protected RecyclerviewRowSpotlightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSpotlights) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSpotlights = rvSpotlights;
  }

  @NonNull
  public static RecyclerviewRowSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component to the four-argument overload, so both entry points inflate the
    // layout the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static RecyclerviewRowSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.recyclerview_row_spotlight and returns its binding; with attachToRoot true
    // the inflated view is added to root.
    return ViewDataBinding.<RecyclerviewRowSpotlightBinding>inflateInternal(inflater, R.layout.recyclerview_row_spotlight, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewRowSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static RecyclerviewRowSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<RecyclerviewRowSpotlightBinding>inflateInternal(inflater, R.layout.recyclerview_row_spotlight, null, false, component);
  }

  public static RecyclerviewRowSpotlightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   *
   * @deprecated use {@link DataBindingUtil#bind(View)}
   */
  @Deprecated
  public static RecyclerviewRowSpotlightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding machinery which binding class to build for this view;
    // ViewDataBinding.bind returns the base type, hence the cast.
    return (RecyclerviewRowSpotlightBinding)bind(component, view, R.layout.recyclerview_row_spotlight);
  }
}
