/*
 * Declares the typed binding for one environment row: a check ImageView, the row's RelativeLayout
 * and a TextView, plus a bindable view model and click callback. Subclasses implement the abstract
 * setters so views refresh when either changes. The inflate overloads build the row from
 * R.layout.recyclerview_row_environment, and bind wraps an existing row view. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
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
import com.valroto.foxfast.universal.callbacks.EnvironmentItemCallback;
import com.valroto.foxfast.universal.viewModels.EnvironmentViewModel;

public abstract class RecyclerviewRowEnvironmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final RelativeLayout rowSnowman;

  @NonNull
  public final TextView tvEnvironmentRow;

  /**
   * Exposed through getViewModel; only the subclass's setViewModel writes it, so views and field
   * stay in step.
   */
  @Bindable
  protected EnvironmentViewModel mViewModel;

  @Bindable
  protected EnvironmentItemCallback mCallback;

  /**
   * Takes the views already found in the inflated layout; _localFieldCount sizes the base class's
   * table of observable slots.
   */
  protected RecyclerviewRowEnvironmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheck, RelativeLayout rowSnowman,
      TextView tvEnvironmentRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheck = ivCheck;
    this.rowSnowman = rowSnowman;
    this.tvEnvironmentRow = tvEnvironmentRow;
  }

  /**
   * Implementations must store the value and schedule a refresh of the views that depend on it.
   */
  public abstract void setViewModel(@Nullable EnvironmentViewModel viewModel);

  @Nullable
  public EnvironmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCallback(@Nullable EnvironmentItemCallback callback);

  @Nullable
  public EnvironmentItemCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static RecyclerviewRowEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the row is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<RecyclerviewRowEnvironmentBinding>inflateInternal(inflater, R.layout.recyclerview_row_environment, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewRowEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the row root gets no parent layout parameters and stays detached.
    return ViewDataBinding.<RecyclerviewRowEnvironmentBinding>inflateInternal(inflater, R.layout.recyclerview_row_environment, null, false, component);
  }

  public static RecyclerviewRowEnvironmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewRowEnvironmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated recyclerview_row_environment view rather than building a new one.
    return (RecyclerviewRowEnvironmentBinding)bind(component, view, R.layout.recyclerview_row_environment);
  }
}
