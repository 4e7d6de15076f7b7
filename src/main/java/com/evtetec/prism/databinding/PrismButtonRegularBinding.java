/*
 * Wraps the prism_button_regular layout, whose root is a single MaterialButton with nothing else
 * bound. Both inflate overloads create the view and pass it to bind, which rejects null and casts
 * it.
 */
package com.evtetec.prism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.R;
import com.google.android.material.button.MaterialButton;

/** Contains a regular button. */
public final class PrismButtonRegularBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private PrismButtonRegularBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PrismButtonRegularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrismButtonRegularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false means the view is created unattached, with layout params taken from the
    // parent if one is given. The following addView runs only when attachToParent is true and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.prism_button_regular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrismButtonRegularBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView. A non-null root of the wrong type throws
    // a ClassCastException in the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PrismButtonRegularBinding((MaterialButton) rootView);
  }
}
