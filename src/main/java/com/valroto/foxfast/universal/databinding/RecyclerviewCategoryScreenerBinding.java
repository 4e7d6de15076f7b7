/*
 * Declares the views and bound values of the category screener row layout, and the entry points
 * that inflate the layout or attach to it. Each public view field holds a view that the concrete
 * binding resolves from the layout. The three bindable values (screener title, category type and
 * click callback) are read through getters here. They are written through abstract setters that
 * the implementing class supplies, so it can mark views for refresh. The inflate and bind
 * overloads without a component delegate to the ones that take DataBindingUtil's default
 * component, and all of them end in the same layout resource.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.ScreenersCallback;
import com.valroto.foxfast.universal.constants.CategoryType;
import com.valroto.foxfast.universal.model.Title;

public abstract class RecyclerviewCategoryScreenerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInformation;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final CardView cardScreener;

  @NonNull
  public final ImageView ivBtnPlay;

  @NonNull
  public final ImageView ivBtnSnowmanIcon;

  @NonNull
  public final ImageView ivMarqee;

  @NonNull
  public final ImageView ivNonfinalCutSnipe;

  @NonNull
  public final ImageView ivOnlineCutSnipe;

  @NonNull
  public final ImageView ivOtherVersionsAvailable;

  @NonNull
  public final ProgressBar pbScreener;

  @NonNull
  public final TextView tvPrimaryTitle;

  @NonNull
  public final TextView tvSecondaryTitle;

  /**
   * Title whose fields drive the row's titles, image, progress and badge visibility; it changes
   * only through setScreener.
   */
  @Bindable
  protected Title mScreener;

  /**
   * Category of the row; executeBindings in the implementing class never reads it, so changing it
   * redraws nothing.
   */
  @Bindable
  protected CategoryType mType;

  /**
   * Receiver for info and play button clicks; it is read when a click happens, so it may stay null
   * until one is needed.
   */
  @Bindable
  protected ScreenersCallback mCallback;

  /**
   * Stores the views the subclass resolves from the layout; _localFieldCount is the number of
   * observable slots the base binding tracks.
   */
  protected RecyclerviewCategoryScreenerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInformation, Button btnPlay, CardView cardScreener,
      ImageView ivBtnPlay, ImageView ivBtnSnowmanIcon, ImageView ivMarqee,
      ImageView ivNonfinalCutSnipe, ImageView ivOnlineCutSnipe, ImageView ivOtherVersionsAvailable,
      ProgressBar pbScreener, TextView tvPrimaryTitle, TextView tvSecondaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInformation = btnInformation;
    this.btnPlay = btnPlay;
    this.cardScreener = cardScreener;
    this.ivBtnPlay = ivBtnPlay;
    this.ivBtnSnowmanIcon = ivBtnSnowmanIcon;
    this.ivMarqee = ivMarqee;
    this.ivNonfinalCutSnipe = ivNonfinalCutSnipe;
    this.ivOnlineCutSnipe = ivOnlineCutSnipe;
    this.ivOtherVersionsAvailable = ivOtherVersionsAvailable;
    this.pbScreener = pbScreener;
    this.tvPrimaryTitle = tvPrimaryTitle;
    this.tvSecondaryTitle = tvSecondaryTitle;
  }

  public abstract void setScreener(@Nullable Title screener);

  @Nullable
  public Title getScreener() {
    return mScreener;
  }

  public abstract void setType(@Nullable CategoryType type);

  @Nullable
  public CategoryType getType() {
    return mType;
  }

  public abstract void setCallback(@Nullable ScreenersCallback callback);

  @Nullable
  public ScreenersCallback getCallback() {
    return mCallback;
  }

  /**
   * Inflates with the default binding component; when attachToRoot is false, root only supplies
   * layout params and the view is not added to it.
   */
  @NonNull
  public static RecyclerviewCategoryScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewCategoryScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding does the inflation and builds the concrete binding for this layout resource.
    return ViewDataBinding.<RecyclerviewCategoryScreenerBinding>inflateInternal(inflater, R.layout.recyclerview_category_screener, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the layout root's layout params are not resolved
   * against any container.
   */
  @NonNull
  public static RecyclerviewCategoryScreenerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewCategoryScreenerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewCategoryScreenerBinding>inflateInternal(inflater, R.layout.recyclerview_category_screener, null, false, component);
  }

  /**
   * Casts the binding found for an already inflated view, so the view must come from this layout
   * resource.
   */
  public static RecyclerviewCategoryScreenerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewCategoryScreenerBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecyclerviewCategoryScreenerBinding)bind(component, view, R.layout.recyclerview_category_screener);
  }
}
