/*
 * Declares the typed binding for one emulation row: six view fields found in
 * R.layout.recyclerview_row_emulation, plus a view model and a click callback kept in bindable
 * fields. Subclasses must implement the two abstract setters so that views refresh when either
 * value changes. The static inflate methods build a new row from the layout, and bind wraps a row
 * view that already exists. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Callers inflate
 * or bind first, then set the view model and callback.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.EmulationItemCallback;
import com.valroto.foxfast.universal.viewModels.EmulationViewModel;

public abstract class RecyclerviewRowEmulationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final LinearLayout llRow;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvPersona;

  @NonNull
  public final TextView tvUserName;

  /**
   * Returned by getViewModel and written only by the subclass's setViewModel, so the views and
   * this field change together.
   */
  @Bindable
  protected EmulationViewModel mViewModel;

  @Bindable
  protected EmulationItemCallback mCallback;

  /**
   * Receives views already located in the inflated layout; _localFieldCount tells the base class
   * how many observable slots the subclass may register.
   */
  protected RecyclerviewRowEmulationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSeparator, LinearLayout llRow, TextView tvCompanyName,
      TextView tvContactName, TextView tvPersona, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSeparator = ivSeparator;
    this.llRow = llRow;
    this.tvCompanyName = tvCompanyName;
    this.tvContactName = tvContactName;
    this.tvPersona = tvPersona;
    this.tvUserName = tvUserName;
  }

  /**
   * Must store the value in mViewModel and schedule a refresh of the views that read it.
   */
  public abstract void setViewModel(@Nullable EmulationViewModel viewModel);

  @Nullable
  public EmulationViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Must store the value in mCallback, which row clicks are routed to.
   */
  public abstract void setCallback(@Nullable EmulationItemCallback callback);

  @Nullable
  public EmulationItemCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static RecyclerviewRowEmulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses root only for layout parameters unless attachToRoot is true, in which case the new row
    // is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowEmulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewRowEmulationBinding>inflateInternal(inflater, R.layout.recyclerview_row_emulation, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewRowEmulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowEmulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the row's root view gets no layout parameters from one and is not attached
    // anywhere.
    return ViewDataBinding.<RecyclerviewRowEmulationBinding>inflateInternal(inflater, R.layout.recyclerview_row_emulation, null, false, component);
  }

  public static RecyclerviewRowEmulationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewRowEmulationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from recyclerview_row_emulation instead of creating a new one,
    // so a recycled row can be rebound.
    return (RecyclerviewRowEmulationBinding)bind(component, view, R.layout.recyclerview_row_emulation);
  }
}
