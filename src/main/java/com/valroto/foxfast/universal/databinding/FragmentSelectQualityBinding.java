/*
 * Declares the view references and bound variables for the select-quality layout, with inflate and
 * bind factories that all pass R.layout.fragment_select_quality to ViewDataBinding. The variable
 * setters are abstract, so a concrete subclass stores mViewModel and mCallback and decides how the
 * views react; the getters here return what it stored. Each non-deprecated factory forwards to its
 * deprecated overload with DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.SelectQualityFragmentCallback;
import com.valroto.foxfast.universal.viewModels.SelectQualityViewModel;

public abstract class FragmentSelectQualityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCloseButton;

  @NonNull
  public final ImageView ivSelectQualityHeader;

  @NonNull
  public final RecyclerView rvDownloadQualityOptions;

  @NonNull
  public final TextView tvDownloadQuality;

  @Bindable
  protected SelectQualityViewModel mViewModel;

  /**
   * Bound callback object, null until setCallback is called.
   */
  @Bindable
  protected SelectQualityFragmentCallback mCallback;

  /**
   * _localFieldCount is passed to the base class as the number of observable slots the subclass
   * uses.
   */
  protected FragmentSelectQualityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCloseButton, ImageView ivSelectQualityHeader,
      RecyclerView rvDownloadQualityOptions, TextView tvDownloadQuality) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseButton = btnCloseButton;
    this.ivSelectQualityHeader = ivSelectQualityHeader;
    this.rvDownloadQualityOptions = rvDownloadQualityOptions;
    this.tvDownloadQuality = tvDownloadQuality;
  }

  public abstract void setViewModel(@Nullable SelectQualityViewModel viewModel);

  @Nullable
  public SelectQualityViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCallback(@Nullable SelectQualityFragmentCallback callback);

  @Nullable
  public SelectQualityFragmentCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentSelectQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding for it typed as this class.
    return ViewDataBinding.<FragmentSelectQualityBinding>inflateInternal(inflater, R.layout.fragment_select_quality, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectQualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching; the caller adds the root view where needed.
    return ViewDataBinding.<FragmentSelectQualityBinding>inflateInternal(inflater, R.layout.fragment_select_quality, null, false, component);
  }

  @NonNull
  public static FragmentSelectQualityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSelectQualityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated, casting the base class's result to this type.
    return (FragmentSelectQualityBinding)bind(component, view, R.layout.fragment_select_quality);
  }
}
