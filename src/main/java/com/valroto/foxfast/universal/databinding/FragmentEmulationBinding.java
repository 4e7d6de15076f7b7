/*
 * Declares the data-binding contract for the fragment_emulation layout: nine public view fields
 * plus a bindable EmulationAdapterCallback variable. Every static inflate and bind method
 * delegates to ViewDataBinding, which picks the concrete generated subclass for
 * R.layout.fragment_emulation and returns it as this type. The two-argument inflate and
 * one-argument bind pass the default DataBindingComponent, and the overloads that accept a
 * component are marked deprecated. Callers set the callback through setCallback and read it back
 * with getCallback.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valroto.foxfast.universal.R;
import com.valroto.foxfast.universal.callbacks.EmulationAdapterCallback;

/**
 * Abstract because setCallback and the binding logic live in a subclass created by the
 * data-binding library.
 */
public abstract class FragmentEmulationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnEmulate;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final RelativeLayout rlSearchview;

  @NonNull
  public final RecyclerView rvEmulateUsers;

  @NonNull
  public final SearchView searchviewEmulation;

  @NonNull
  public final TextView tvEmulateUser;

  @NonNull
  public final TextView tvEmulateUserSearch;

  @NonNull
  public final TextView tvNoneUsers;

  /**
   * Protected so the subclass's setCallback can store into it; getCallback returns it unchanged
   * and it stays null until a callback is set.
   */
  @Bindable
  protected EmulationAdapterCallback mCallback;

  /**
   * The view arguments are stored as given, so the subclass decides which mapped view goes into
   * which field.
   */
  protected FragmentEmulationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnEmulate, ImageView ivSeparator, LinearLayout llHeader, RelativeLayout rlSearchview,
      RecyclerView rvEmulateUsers, SearchView searchviewEmulation, TextView tvEmulateUser,
      TextView tvEmulateUserSearch, TextView tvNoneUsers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnEmulate = btnEmulate;
    this.ivSeparator = ivSeparator;
    this.llHeader = llHeader;
    this.rlSearchview = rlSearchview;
    this.rvEmulateUsers = rvEmulateUsers;
    this.searchviewEmulation = searchviewEmulation;
    this.tvEmulateUser = tvEmulateUser;
    this.tvEmulateUserSearch = tvEmulateUserSearch;
    this.tvNoneUsers = tvNoneUsers;
  }

  /**
   * Implemented by the concrete subclass; the stored value is what getCallback later returns.
   */
  public abstract void setCallback(@Nullable EmulationAdapterCallback callback);

  @Nullable
  public EmulationAdapterCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static FragmentEmulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_emulation under root, honouring attachToRoot, and
    // returns the generated binding for it.
    return ViewDataBinding.<FragmentEmulationBinding>inflateInternal(inflater, R.layout.fragment_emulation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEmulationBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEmulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the result is a detached view tree.
    return ViewDataBinding.<FragmentEmulationBinding>inflateInternal(inflater, R.layout.fragment_emulation, null, false, component);
  }

  public static FragmentEmulationBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEmulationBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind maps the view to a binding by layout ID; the cast assumes
    // that layout resolves to a FragmentEmulationBinding subclass.
    return (FragmentEmulationBinding)bind(component, view, R.layout.fragment_emulation);
  }
}
