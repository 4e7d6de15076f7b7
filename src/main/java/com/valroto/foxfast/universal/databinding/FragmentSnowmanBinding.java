/*
 * Abstract binding for the snowman screen that exposes a close button, an options list and three
 * text views: primary, secondary and optional. It also holds two bindable variables, a view model
 * and a callback. The setters are abstract, and the concrete subclass decides how storing each one
 * triggers a view update. The getters return the stored fields. The inflate and bind overloads
 * build from R.layout.fragment_snowman or attach to a view already inflated from it. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.SnowmanFragmentCallback;
import com.valroto.foxfast.universal.viewModels.SnowmanFragmentViewModel;

public abstract class FragmentSnowmanBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCloseButton;

  @NonNull
  public final RecyclerView rvSnowmanOptions;

  @NonNull
  public final TextView tvOptionalText;

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryText;

  /**
   * The source for the three text views, kept here so getViewModel can return it; it is null until
   * setViewModel runs.
   */
  @Bindable
  protected SnowmanFragmentViewModel mViewModel;

  /**
   * The target of close-button clicks; it is null until setCallback runs.
   */
  @Bindable
  protected SnowmanFragmentCallback mCallback;

  /**
   * The views arrive already resolved from the root, and _localFieldCount sets how many observed
   * fields the base class tracks.
   */
  protected FragmentSnowmanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCloseButton, RecyclerView rvSnowmanOptions, TextView tvOptionalText,
      TextView tvPrimaryText, TextView tvSecondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseButton = btnCloseButton;
    this.rvSnowmanOptions = rvSnowmanOptions;
    this.tvOptionalText = tvOptionalText;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
  }

  public abstract void setViewModel(@Nullable SnowmanFragmentViewModel viewModel);

  @Nullable
  public SnowmanFragmentViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCallback(@Nullable SnowmanFragmentCallback callback);

  @Nullable
  public SnowmanFragmentCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentSnowmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSnowmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, if given, is handed to the inflater, and attachToRoot decides whether the new view
    // is added under it.
    return ViewDataBinding.<FragmentSnowmanBinding>inflateInternal(inflater, R.layout.fragment_snowman, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSnowmanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSnowmanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the tree is free-standing until the caller
    // places it.
    return ViewDataBinding.<FragmentSnowmanBinding>inflateInternal(inflater, R.layout.fragment_snowman, null, false, component);
  }

  @NonNull
  public static FragmentSnowmanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSnowmanBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view, and the cast narrows
    // the result to this type.
    return (FragmentSnowmanBinding)bind(component, view, R.layout.fragment_snowman);
  }
}
