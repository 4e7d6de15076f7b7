/*
 * Declares the binding for the extras row layout. It holds seven view references resolved at
 * construction and three bindable variables: the asset shown, its click callback and a visibility
 * switch. It also provides static factories that inflate or bind recyclerview_binding_extras.
 * Callers get an instance from a factory, then supply values through the abstract setters, which
 * the concrete subclass implements by marking the changed input and requesting a rebind.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.ExtrasCallback;
import com.valroto.foxfast.universal.model.Asset;

public abstract class RecyclerviewBindingExtrasBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInfoScreener;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final CardView cardScreener;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivScreenerThumbnail;

  @NonNull
  public final ImageView ivSnowmanIcon;

  @NonNull
  public final TextView tvPrimaryTitle;

  /**
   * Supplies the name and thumbnail URL; it is not observed, so changes inside the asset appear
   * only after setExtraAsset is called again.
   */
  @Bindable
  protected Asset mExtraAsset;

  @Bindable
  protected ExtrasCallback mCallbackExtras;

  /**
   * Boxed and nullable; binding treats null as false, which hides ivSnowmanIcon.
   */
  @Bindable
  protected Boolean mShouldBeVisible;

  /**
   * _localFieldCount tells the base class how many observable objects may be registered; the
   * subclass passes 0.
   */
  protected RecyclerviewBindingExtrasBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnInfoScreener, Button btnPlay, CardView cardScreener,
      ImageView ivPlayIcon, ImageView ivScreenerThumbnail, ImageView ivSnowmanIcon,
      TextView tvPrimaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfoScreener = btnInfoScreener;
    this.btnPlay = btnPlay;
    this.cardScreener = cardScreener;
    this.ivPlayIcon = ivPlayIcon;
    this.ivScreenerThumbnail = ivScreenerThumbnail;
    this.ivSnowmanIcon = ivSnowmanIcon;
    this.tvPrimaryTitle = tvPrimaryTitle;
  }

  public abstract void setExtraAsset(@Nullable Asset ExtraAsset);

  public abstract void setCallbackExtras(@Nullable ExtrasCallback CallbackExtras);

  public abstract void setShouldBeVisible(@Nullable Boolean ShouldBeVisible);

  @Nullable
  public Asset getExtraAsset() {
    return mExtraAsset;
  }

  /**
   * Returns the value last given to setShouldBeVisible, null included.
   */
  @Nullable
  public Boolean getShouldBeVisible() {
    return mShouldBeVisible;
  }

  @Nullable
  public ExtrasCallback getCallbackExtras() {
    return mCallbackExtras;
  }

  /**
   * Uses the default component; root supplies layout parameters and becomes the parent only when
   * attachToRoot is true.
   */
  @NonNull
  public static RecyclerviewBindingExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  // component is a DataBindingComponent passed as Object
  @NonNull
  @Deprecated
  public static RecyclerviewBindingExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewBindingExtrasBinding>inflateInternal(inflater, R.layout.recyclerview_binding_extras, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root.
   */
  @NonNull
  public static RecyclerviewBindingExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  // component is a DataBindingComponent passed as Object
  @NonNull
  @Deprecated
  public static RecyclerviewBindingExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewBindingExtrasBinding>inflateInternal(inflater, R.layout.recyclerview_binding_extras, null, false, component);
  }

  /**
   * Binds a view already inflated from recyclerview_binding_extras and casts the result to this
   * type.
   */
  public static RecyclerviewBindingExtrasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  // component is a DataBindingComponent passed as Object
  @Deprecated
  public static RecyclerviewBindingExtrasBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecyclerviewBindingExtrasBinding)bind(component, view, R.layout.recyclerview_binding_extras);
  }
}
