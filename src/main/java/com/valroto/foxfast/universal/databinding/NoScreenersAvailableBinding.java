/*
 * Binds the no_screeners_available layout, whose root is a RelativeLayout. Unlike the row
 * bindings, bind looks up no children: both the root and rowSnowman are the same view, the root
 * cast to RelativeLayout.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valroto.foxfast.universal.R;

public final class NoScreenersAvailableBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final RelativeLayout rowSnowman;

  private NoScreenersAvailableBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rowSnowman) {
    this.rootView = rootView;
    this.rowSnowman = rowSnowman;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoScreenersAvailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoScreenersAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching happens separately when
    // requested.
    View root = inflater.inflate(R.layout.no_screeners_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoScreenersAvailableBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens; a root that is not a RelativeLayout throws ClassCastException here.
    RelativeLayout rowSnowman = (RelativeLayout) rootView;

    return new NoScreenersAvailableBinding((RelativeLayout) rootView, rowSnowman);
  }
}
