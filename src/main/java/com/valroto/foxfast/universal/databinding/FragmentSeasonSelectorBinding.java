/*
 * Abstract binding for the season-selector screen that exposes its close button and season list as
 * final view fields and holds a bindable callback. The concrete subclass stores that callback
 * through setCallback, and getCallback returns it. The inflate overloads build the view tree from
 * R.layout.fragment_season_selector through ViewDataBinding.inflateInternal. The bind overloads
 * attach a binding to a view that is already inflated. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the ones that do.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.SeasonSelectorFragmentCallback;

public abstract class FragmentSeasonSelectorBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCloseButton;

  @NonNull
  public final RecyclerView rvSeasonSelector;

  /**
   * Stays null until the subclass's setCallback stores a value, and getCallback returns whatever
   * was stored last, including null.
   */
  @Bindable
  protected SeasonSelectorFragmentCallback mCallback;

  /**
   * The subclass resolves the views from the root before calling this, and _localFieldCount tells
   * ViewDataBinding how many observed fields it must track.
   */
  protected FragmentSeasonSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCloseButton, RecyclerView rvSeasonSelector) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseButton = btnCloseButton;
    this.rvSeasonSelector = rvSeasonSelector;
  }

  public abstract void setCallback(@Nullable SeasonSelectorFragmentCallback callback);

  @Nullable
  public SeasonSelectorFragmentCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentSeasonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root, if given, is passed on to the inflater, and attachToRoot decides whether the new
    // view is added to it.
    return ViewDataBinding.<FragmentSeasonSelectorBinding>inflateInternal(inflater, R.layout.fragment_season_selector, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeasonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree stands alone and gets no layout
    // params from a parent.
    return ViewDataBinding.<FragmentSeasonSelectorBinding>inflateInternal(inflater, R.layout.fragment_season_selector, null, false, component);
  }

  @NonNull
  public static FragmentSeasonSelectorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick which binding to build for the view, and the cast
    // narrows the result to this type.
    return (FragmentSeasonSelectorBinding)bind(component, view, R.layout.fragment_season_selector);
  }
}
