/*
 * Wraps the prism_button_promoted layout, whose root is a single MaterialButton with no bound
 * children. Both inflate overloads finish in bind, which rejects null and casts the root.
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

/** Contains a promoted button. */
public final class PrismButtonPromotedBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private PrismButtonPromotedBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PrismButtonPromotedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrismButtonPromotedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only supplies layout params. When
    // attachToParent is true, addView below puts the view into the parent, which then must not be
    // null.
    View root = inflater.inflate(R.layout.prism_button_promoted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrismButtonPromotedBinding bind(@NonNull View rootView) {
    // The null check runs even though the parameter is annotated non-null. A root that is not a
    // MaterialButton fails in the cast on the next statement.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PrismButtonPromotedBinding((MaterialButton) rootView);
  }
}
