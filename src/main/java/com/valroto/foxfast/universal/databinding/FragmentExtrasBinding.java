/*
 * Declares the extras layout's binding type, which holds the activity and the data model as
 * bindable properties with getters. Their setters are left to the subclass, which tracks changes.
 * The static inflate and bind entry points all resolve to R.layout.fragment_extras.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.model.ExtrasModel;

public abstract class FragmentExtrasBinding extends ViewDataBinding {
  @Bindable
  protected MainActivity mActivity;

  @Bindable
  protected ExtrasModel mData;

  protected FragmentExtrasBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  public abstract void setData(@Nullable ExtrasModel data);

  @Nullable
  public ExtrasModel getData() {
    return mData;
  }

  /**
   * The non-deprecated overloads pass the default binding component, so callers that set one
   * through DataBindingUtil get it without naming it.
   */
  @NonNull
  public static FragmentExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root and attach flag go to inflateInternal unchanged; the one-argument path instead
    // passes a null root and false, producing a detached view tree.
    return ViewDataBinding.<FragmentExtrasBinding>inflateInternal(inflater, R.layout.fragment_extras, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentExtrasBinding>inflateInternal(inflater, R.layout.fragment_extras, null, false, component);
  }

  /**
   * Binds to a view that is already inflated; the cast in the two-argument version relies on that
   * view having been inflated from fragment_extras.
   */
  public static FragmentExtrasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExtrasBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentExtrasBinding)bind(component, view, R.layout.fragment_extras);
  }
}
