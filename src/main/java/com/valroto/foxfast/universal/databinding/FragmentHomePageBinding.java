/*
 * Declares the home page binding type with two public view fields, the outer recycler view and the
 * swipe refresh container. Both are set once by the constructor that subclasses call. The static
 * inflate and bind methods all resolve to R.layout.fragment_home_page.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valroto.foxfast.universal.R;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOuter;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Both views are final, so a binding instance keeps the same two views for its whole lifetime.
   */
  protected FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOuter, SwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOuter = rvOuter;
    this.swipeContainer = swipeContainer;
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot lets inflateInternal attach the tree; the single-argument
    // inflate instead uses a null root and false.
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomePageBinding>inflateInternal(inflater, R.layout.fragment_home_page, null, false, component);
  }

  public static FragmentHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_home_page; the layout id is passed so
    // that the binding for that layout is chosen.
    return (FragmentHomePageBinding)bind(component, view, R.layout.fragment_home_page);
  }
}
