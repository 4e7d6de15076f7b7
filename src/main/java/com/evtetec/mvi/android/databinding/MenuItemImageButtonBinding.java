/*
 * Binds the menu_item_image_button layout, whose root is an ImageButton, and exposes that button
 * through getRoot. Both inflate overloads end in bind, which casts the view, so a root of any
 * other type fails with ClassCastException.
 */
package com.evtetec.mvi.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.mvi.android.R;

public final class MenuItemImageButtonBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  private MenuItemImageButtonBinding(@NonNull ImageButton rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemImageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemImageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true, then adds the view itself. With
    // attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.menu_item_image_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemImageButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MenuItemImageButtonBinding((ImageButton) rootView);
  }
}
