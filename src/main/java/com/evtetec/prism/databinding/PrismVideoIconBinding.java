/*
 * Wraps the prism_video_icon layout, whose root is a MaterialButton. The binding exposes that
 * button both through getRoot and as the public field highVisibleMediaIcon. inflate creates the
 * view and optionally attaches it, then bind rejects null and performs the casts.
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

/** Contains a video icon button. */
public final class PrismVideoIconBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * Holds the same MaterialButton instance as rootView, because bind passes the root for both.
   */
  @NonNull
  public final MaterialButton highVisibleMediaIcon;

  private PrismVideoIconBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton highVisibleMediaIcon) {
    this.rootView = rootView;
    this.highVisibleMediaIcon = highVisibleMediaIcon;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static PrismVideoIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrismVideoIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Attaching happens below when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.prism_video_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrismVideoIconBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done; the root itself is cast, so a root that is not a MaterialButton
    // fails here with a ClassCastException.
    MaterialButton highVisibleMediaIcon = (MaterialButton) rootView;

    return new PrismVideoIconBinding((MaterialButton) rootView, highVisibleMediaIcon);
  }
}
