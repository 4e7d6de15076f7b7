/*
 * Abstract data-binding holder for a screener list item with an info button, a card and two title
 * text views. The static `inflate` and `bind` methods ask the data binding library for the binding
 * registered for `recyclerview_template_item`, and the library builds the concrete implementation.
 * Callers then set a `Title` and a `ScreenersCallback` through the abstract setters, and the
 * implementation pushes them into the views. The protected fields hold the current variables so
 * the getters can return them.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.ScreenersCallback;
import com.valroto.foxfast.universal.model.Title;

public abstract class RecyclerviewTemplateItemBinding extends ViewDataBinding {
  @NonNull
  public final Button btnInfoScreener;

  @NonNull
  public final CardView cardScreener;

  @NonNull
  public final TextView tvPrimaryTitle;

  @NonNull
  public final TextView tvSecondaryTitle;

  /**
   * The `Title` currently shown by the item, written by the implementation's setter and read
   * whenever bindings run.
   */
  @Bindable
  protected Title mScreener;

  /**
   * Listener that the info button reports to; when it is null, clicks do nothing.
   */
  @Bindable
  protected ScreenersCallback mCallback;

  /**
   * `_localFieldCount` is the number of observable variables the subclass tracks; the view
   * arguments are taken from the mapped layout.
   */
  protected RecyclerviewTemplateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnInfoScreener, CardView cardScreener, TextView tvPrimaryTitle,
      TextView tvSecondaryTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnInfoScreener = btnInfoScreener;
    this.cardScreener = cardScreener;
    this.tvPrimaryTitle = tvPrimaryTitle;
    this.tvSecondaryTitle = tvSecondaryTitle;
  }

  /**
   * Implemented in the generated subclass, which also registers the `Title` for change
   * notifications and schedules a rebind.
   */
  public abstract void setScreener(@Nullable Title screener);

  @Nullable
  public Title getScreener() {
    return mScreener;
  }

  public abstract void setCallback(@Nullable ScreenersCallback callback);

  @Nullable
  public ScreenersCallback getCallback() {
    return mCallback;
  }

  /**
   * Uses the process-wide default binding component, so callers do not have to supply one.
   */
  @NonNull
  public static RecyclerviewTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * Use {@link RecyclerviewTemplateItemBinding#inflate(LayoutInflater,ViewGroup,boolean)} passing an instance of DataBindingComponent instead.
   */
  @Deprecated
  @NonNull
  public static RecyclerviewTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // `inflateInternal` inflates this layout and returns the binding registered for it; `root` and
    // `attachToRoot` behave as they do in `LayoutInflater.inflate`.
    return ViewDataBinding.<RecyclerviewTemplateItemBinding>inflateInternal(inflater, R.layout.recyclerview_template_item, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewTemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * Use {@link RecyclerviewTemplateItemBinding#inflate(LayoutInflater,ViewGroup,boolean)} passing an instance of DataBindingComponent instead.
   */
  @Deprecated
  @NonNull
  public static RecyclerviewTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerviewTemplateItemBinding>inflateInternal(inflater, R.layout.recyclerview_template_item, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout instead of inflating a new one.
   */
  public static RecyclerviewTemplateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * Use {@link RecyclerviewTemplateItemBinding#bind(View)} instead.
   */
  @Deprecated
  public static RecyclerviewTemplateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only if the view comes from `recyclerview_template_item`; the layout ID is
    // how the library picks which binding class to build.
    return (RecyclerviewTemplateItemBinding)bind(component, view, R.layout.recyclerview_template_item);
  }
}
