/*
 * Abstract binding for the season-extras layout. It holds the extras RecyclerView and the bindable
 * ExtrasModel and MainActivity fields, and leaves their setters to a subclass. The inflate and
 * bind methods that take no component pass DataBindingUtil's default component to the deprecated
 * overloads, which inflate the fragment_season_extras layout or bind a view of it.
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
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.activities.MainActivity;
import com.valroto.foxfast.universal.model.ExtrasModel;

public abstract class FragmentSeasonExtrasBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvExtras;

  @Bindable
  protected ExtrasModel mData;

  @Bindable
  protected MainActivity mActivity;

  protected FragmentSeasonExtrasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvExtras) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvExtras = rvExtras;
  }

  /**
   * The implementation stores the model, observes it and requests a rebind.
   */
  public abstract void setData(@Nullable ExtrasModel data);

  @Nullable
  public ExtrasModel getData() {
    return mData;
  }

  /**
   * The implementation stores the activity, marks it dirty and requests a rebind.
   */
  public abstract void setActivity(@Nullable MainActivity activity);

  @Nullable
  public MainActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static FragmentSeasonExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; attachToRoot decides whether the inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeasonExtrasBinding>inflateInternal(inflater, R.layout.fragment_season_extras, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeasonExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the view.
    return ViewDataBinding.<FragmentSeasonExtrasBinding>inflateInternal(inflater, R.layout.fragment_season_extras, null, false, component);
  }

  @NonNull
  public static FragmentSeasonExtrasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeasonExtrasBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from fragment_season_extras and casts the result.
    return (FragmentSeasonExtrasBinding)bind(component, view, R.layout.fragment_season_extras);
  }
}
