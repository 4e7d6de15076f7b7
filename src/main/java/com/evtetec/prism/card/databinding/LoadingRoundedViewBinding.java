/*
 * Wraps the loading_rounded_view layout, whose root MaterialCardView is the only bound view, so no
 * child lookups happen. Both inflate overloads end in bind, which only checks for null and casts.
 */
package com.evtetec.prism.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.card.R;
import com.google.android.material.card.MaterialCardView;

/** Contains a loading view with rounded corners. */
public final class LoadingRoundedViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private LoadingRoundedViewBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingRoundedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingRoundedViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. The view is added afterwards, and only
    // when attachToParent is true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.loading_rounded_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingRoundedViewBinding bind(@NonNull View rootView) {
    // This check runs despite the non-null annotation. A non-null root that is not a
    // MaterialCardView fails in the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoadingRoundedViewBinding((MaterialCardView) rootView);
  }
}
