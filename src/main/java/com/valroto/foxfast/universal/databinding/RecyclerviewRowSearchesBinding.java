/*
 * Declares the views and bindable variables of a searches row layout, leaving the setters to a
 * subclass that turns variable changes into view updates. Static inflate and bind methods obtain
 * an instance through the data binding library for recyclerview_row_searches, using the default
 * binding component unless a component is passed.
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

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.RecentAndSavedSearchItemCallback;
import com.valroto.foxfast.universal.constants.SearchType;

public abstract class RecyclerviewRowSearchesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnClearAll;

  @NonNull
  public final Button btnDeleteSearch;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final ImageView ivXIcon;

  @NonNull
  public final RelativeLayout rowSnowman;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSearch;

  /**
   * Read through the getters below; these fields are written only through the abstract setters.
   */
  @Bindable
  protected com.valroto.foxfast.universal.model.SearchItem mSearchItem;

  @Bindable
  protected SearchType mSearchType;

  @Bindable
  protected RecentAndSavedSearchItemCallback mCallback;

  /**
   * Only stores the view references; _localFieldCount is the number of observable slots the
   * subclass needs.
   */
  protected RecyclerviewRowSearchesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnClearAll, Button btnDeleteSearch, ImageView ivSeparator,
      ImageView ivXIcon, RelativeLayout rowSnowman, TextView tvHeader, TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClearAll = btnClearAll;
    this.btnDeleteSearch = btnDeleteSearch;
    this.ivSeparator = ivSeparator;
    this.ivXIcon = ivXIcon;
    this.rowSnowman = rowSnowman;
    this.tvHeader = tvHeader;
    this.tvSearch = tvSearch;
  }

  /**
   * Abstract so that the implementing class can record which parts of the row need rebinding.
   */
  public abstract void setSearchItem(@Nullable com.valroto.foxfast.universal.model.SearchItem SearchItem);

  @Nullable
  public com.valroto.foxfast.universal.model.SearchItem getSearchItem() {
    return mSearchItem;
  }

  public abstract void setSearchType(@Nullable SearchType SearchType);

  @Nullable
  public SearchType getSearchType() {
    return mSearchType;
  }

  public abstract void setCallback(@Nullable RecentAndSavedSearchItemCallback Callback);

  @Nullable
  public RecentAndSavedSearchItemCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static RecyclerviewRowSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The forms without a component delegate to the deprecated overloads with the default
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding for the layout id, and the cast assumes it is of this
    // type.
    return (RecyclerviewRowSearchesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_row_searches, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewRowSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return (RecyclerviewRowSearchesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.recyclerview_row_searches, null, false, component);
  }

  @NonNull
  public static RecyclerviewRowSearchesBinding bind(@NonNull View view) {
    // bind attaches to a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowSearchesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the given view and this layout id, then casts it.
    return (RecyclerviewRowSearchesBinding)bind(component, view, R.layout.recyclerview_row_searches);
  }
}
