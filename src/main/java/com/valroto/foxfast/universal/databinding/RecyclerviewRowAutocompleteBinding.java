/*
 * Declares the autocomplete suggestion row: its root and text views, the bound suggestion string
 * and click callback, and the ways to inflate the layout or attach to an already inflated view.
 * Getters return the last stored values. Writes go through abstract setters that the implementing
 * class supplies, so it can schedule view refreshes. The inflate and bind overloads without a
 * component pass DataBindingUtil's default component.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.AutocompleteCallback;

public abstract class RecyclerviewRowAutocompleteBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rowSnowman;

  @NonNull
  public final TextView tvAutocomplete;

  /**
   * Suggestion text shown in tvAutocomplete; it may be null.
   */
  @Bindable
  protected String mAutocomplete;

  /**
   * Receiver for clicks on the suggestion text; it is read when the click happens, so it may be
   * null until needed.
   */
  @Bindable
  protected AutocompleteCallback mCallback;

  /**
   * _localFieldCount is the number of observable slots the base binding tracks; the concrete
   * binding passes 0.
   */
  protected RecyclerviewRowAutocompleteBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rowSnowman, TextView tvAutocomplete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowSnowman = rowSnowman;
    this.tvAutocomplete = tvAutocomplete;
  }

  public abstract void setAutocomplete(@Nullable String autocomplete);

  @Nullable
  public String getAutocomplete() {
    return mAutocomplete;
  }

  public abstract void setCallback(@Nullable AutocompleteCallback callback);

  @Nullable
  public AutocompleteCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static RecyclerviewRowAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding does the inflation and builds the concrete binding for the autocomplete row
    // layout resource.
    return ViewDataBinding.<RecyclerviewRowAutocompleteBinding>inflateInternal(inflater, R.layout.recyclerview_row_autocomplete, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerviewRowAutocompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerviewRowAutocompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so no container resolves the root's layout params.
    return ViewDataBinding.<RecyclerviewRowAutocompleteBinding>inflateInternal(inflater, R.layout.recyclerview_row_autocomplete, null, false, component);
  }

  public static RecyclerviewRowAutocompleteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerviewRowAutocompleteBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding found for the view, so the view must have been inflated from this layout
    // resource.
    return (RecyclerviewRowAutocompleteBinding)bind(component, view, R.layout.recyclerview_row_autocomplete);
  }
}
