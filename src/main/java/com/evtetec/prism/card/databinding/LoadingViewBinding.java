/*
 * Wraps the loading_view layout, whose root is an AnimatedImageView with no bound children. Both
 * inflate overloads lead to bind, which rejects null and casts the root;
 * LoadingCardRegularInlineBinding uses this class for three of its placeholders.
 */
package com.evtetec.prism.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evtetec.prism.card.R;
import com.evtetec.ui.widgets.animation.AnimatedImageView;

/**
 * Contains a loading view.
 */
public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final AnimatedImageView rootView;

  private LoadingViewBinding(@NonNull AnimatedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AnimatedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only provides layout params. Adding to the parent is a
    // separate step that requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than AnimatedImageView throws a ClassCastException here.
    return new LoadingViewBinding((AnimatedImageView) rootView);
  }
}
