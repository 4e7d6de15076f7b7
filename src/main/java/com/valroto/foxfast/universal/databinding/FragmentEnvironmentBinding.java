/*
 * Declares the data-binding contract for the fragment_environment layout: six public view fields
 * and a bindable EnvironmentFragmentCallback variable. The static inflate and bind overloads all
 * delegate to ViewDataBinding for R.layout.fragment_environment, and the variants without a
 * component argument pass DataBindingUtil's default component. setCallback is left to the concrete
 * subclass, while getCallback reads the protected field it writes.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.EnvironmentFragmentCallback;

/**
 * Abstract because the concrete binding and setCallback come from a data-binding-generated
 * subclass.
 */
public abstract class FragmentEnvironmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView envSeparator;

  @NonNull
  public final ImageView ivBtnClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RecyclerView rvEnvironment;

  @NonNull
  public final TextView tvSwitchEnvironment;

  /**
   * Null until setCallback is called on the subclass; getCallback returns whatever value was last
   * stored.
   */
  @Bindable
  protected EnvironmentFragmentCallback mCallback;

  /**
   * The subclass supplies the views from its own mapping, and this constructor only stores them.
   */
  protected FragmentEnvironmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnClose, ImageView envSeparator, ImageView ivBtnClose, RelativeLayout rlTop,
      RecyclerView rvEnvironment, TextView tvSwitchEnvironment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.envSeparator = envSeparator;
    this.ivBtnClose = ivBtnClose;
    this.rlTop = rlTop;
    this.rvEnvironment = rvEnvironment;
    this.tvSwitchEnvironment = tvSwitchEnvironment;
  }

  public abstract void setCallback(@Nullable EnvironmentFragmentCallback callback);

  @Nullable
  public EnvironmentFragmentCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaches when attachToRoot is true, and
    // returns the matching generated binding.
    return ViewDataBinding.<FragmentEnvironmentBinding>inflateInternal(inflater, R.layout.fragment_environment, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attach, so the returned root has no parent.
    return ViewDataBinding.<FragmentEnvironmentBinding>inflateInternal(inflater, R.layout.fragment_environment, null, false, component);
  }

  public static FragmentEnvironmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEnvironmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding by layout ID; the cast assumes that layout's binding is a
    // FragmentEnvironmentBinding.
    return (FragmentEnvironmentBinding)bind(component, view, R.layout.fragment_environment);
  }
}
