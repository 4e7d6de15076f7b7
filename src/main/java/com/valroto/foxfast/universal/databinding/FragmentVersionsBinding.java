/*
 * Declares typed view fields for the versions layout on top of the data binding base class, plus
 * static factories that inflate or bind that layout. Every factory ends in the ViewDataBinding
 * machinery with R.layout.fragment_versions, which creates the concrete subclass that fills these
 * fields. The overloads without a component pass DataBindingUtil.getDefaultComponent() instead.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;

public abstract class FragmentVersionsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCloseVersions;

  @NonNull
  public final ImageView ivVersionsSeparator;

  @NonNull
  public final RelativeLayout rlVersions;

  @NonNull
  public final RecyclerView rvVersions;

  @NonNull
  public final TextView tvVersionsTitleName;

  /**
   * The fields are final and set once here from the views the concrete subclass resolves.
   * _localFieldCount is passed through to the base class unchanged.
   */
  protected FragmentVersionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCloseVersions, ImageView ivVersionsSeparator, RelativeLayout rlVersions,
      RecyclerView rvVersions, TextView tvVersionsTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCloseVersions = btnCloseVersions;
    this.ivVersionsSeparator = ivVersionsSeparator;
    this.rlVersions = rlVersions;
    this.rvVersions = rvVersions;
    this.tvVersionsTitleName = tvVersionsTitleName;
  }

  @NonNull
  public static FragmentVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it when attachToRoot is true, and
    // returns the binding created for that view tree as this type.
    return ViewDataBinding.<FragmentVersionsBinding>inflateInternal(inflater, R.layout.fragment_versions, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVersionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVersionsBinding>inflateInternal(inflater, R.layout.fragment_versions, null, false, component);
  }

  @NonNull
  public static FragmentVersionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVersionsBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind of ViewDataBinding uses this layout id to produce the binding for view. The
    // cast holds only when view was inflated from fragment_versions.
    return (FragmentVersionsBinding)bind(component, view, R.layout.fragment_versions);
  }
}
