/*
 * Declares the snowman row's four views and its two bindable variables, a SnowmanViewModel and a
 * SnowmanItemCallback, plus static factories that build a binding for layout
 * recyclerview_row_snowman. The setters are abstract so the concrete binding can mark its dirty
 * flags and schedule a rebind, while the getters only return the stored fields. Each inflate and
 * bind overload ends in ViewDataBinding with that same layout id. The shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.SnowmanItemCallback;
import com.valroto.foxfast.universal.viewModels.SnowmanViewModel;

public abstract class RecyclerviewRowSnowmanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSnowmanRowIcon;

  @NonNull
  public final ImageView ivSnowmanSeparator;

  @NonNull
  public final RelativeLayout rowSnowman;

  @NonNull
  public final TextView tvSnowmanRow;

  @Bindable
  protected SnowmanViewModel mViewModel;

  @Bindable
  protected SnowmanItemCallback mCallback;

  /**
   * _localFieldCount reserves observable slots in the base class; the concrete binding passes 1,
   * for the view model.
   */
  protected RecyclerviewRowSnowmanBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivSnowmanRowIcon, ImageView ivSnowmanSeparator,
      RelativeLayout rowSnowman, TextView tvSnowmanRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSnowmanRowIcon = ivSnowmanRowIcon;
    this.ivSnowmanSeparator = ivSnowmanSeparator;
    this.rowSnowman = rowSnowman;
    this.tvSnowmanRow = tvSnowmanRow;
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel reads that field.
   */
  public abstract void setViewModel(@Nullable SnowmanViewModel viewModel);

  @Nullable
  public SnowmanViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCallback(@Nullable SnowmanItemCallback callback);

  @Nullable
  public SnowmanItemCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static RecyclerviewRowSnowmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowSnowmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewRowSnowmanBinding>inflateInternal(inflater, R.layout.recyclerview_row_snowman, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewRowSnowmanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not applied until the view is added to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowSnowmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewRowSnowmanBinding>inflateInternal(inflater, R.layout.recyclerview_row_snowman, null, false, component);
  }

  public static RecyclerviewRowSnowmanBinding bind(@NonNull View view) {
    // view must be the root of a recyclerview_row_snowman layout; the result is cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewRowSnowmanBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerviewRowSnowmanBinding)bind(component, view, R.layout.recyclerview_row_snowman);
  }
}
