/*
 * Declares the season-selector row's four views and its two bindable variables, a
 * SelectSeasonViewModel and a SelectSeasonItemCallback, plus static factories that build a binding
 * for layout recyclerview_row_season_selector. The setters are abstract so the concrete binding
 * can mark its dirty flags and schedule a rebind, while the getters only return the stored fields.
 * Each inflate and bind overload funnels into ViewDataBinding with that same layout id. The
 * shorter overloads supply DataBindingUtil's default component.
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
import com.valroto.foxfast.universal.callbacks.SelectSeasonItemCallback;
import com.valroto.foxfast.universal.viewModels.SelectSeasonViewModel;

public abstract class RecyclerviewRowSeasonSelectorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckIcon;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final RelativeLayout rowSnowman;

  @NonNull
  public final TextView tvSeasonRow;

  @Bindable
  protected SelectSeasonViewModel mViewModel;

  @Bindable
  protected SelectSeasonItemCallback mCallback;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve; the concrete
   * binding passes 1, for the view model.
   */
  protected RecyclerviewRowSeasonSelectorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCheckIcon, ImageView ivSeparator,
      RelativeLayout rowSnowman, TextView tvSeasonRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckIcon = ivCheckIcon;
    this.ivSeparator = ivSeparator;
    this.rowSnowman = rowSnowman;
    this.tvSeasonRow = tvSeasonRow;
  }

  /**
   * Implementations must store the value in mViewModel, because getViewModel reads that field.
   */
  public abstract void setViewModel(@Nullable SelectSeasonViewModel viewModel);

  @Nullable
  public SelectSeasonViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setCallback(@Nullable SelectSeasonItemCallback callback);

  @Nullable
  public SelectSeasonItemCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static RecyclerviewRowSeasonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true; otherwise root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowSeasonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewRowSeasonSelectorBinding>inflateInternal(inflater, R.layout.recyclerview_row_season_selector, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewRowSeasonSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not applied until the view is added to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowSeasonSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewRowSeasonSelectorBinding>inflateInternal(inflater, R.layout.recyclerview_row_season_selector, null, false, component);
  }

  public static RecyclerviewRowSeasonSelectorBinding bind(@NonNull View view) {
    // view must be the root of a recyclerview_row_season_selector layout; the result is cast to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewRowSeasonSelectorBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerviewRowSeasonSelectorBinding)bind(component, view, R.layout.recyclerview_row_season_selector);
  }
}
