/*
 * Wraps the snowman_layout layout, exposing its close button and the episodesTitle and
 * versionsTitle text views as typed fields. inflate builds the tree, and bind verifies the three
 * children before constructing the object. A missing child makes bind throw a NullPointerException
 * naming the first missing id.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.R;

public final class SnowmanLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same closeButton id as SettingsLayoutBinding, but each bind searches only under its
   * own root, so the two lookups do not collide.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView episodesTitle;

  @NonNull
  public final TextView versionsTitle;

  private SnowmanLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton,
      @NonNull TextView episodesTitle, @NonNull TextView versionsTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.episodesTitle = episodesTitle;
    this.versionsTitle = versionsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnowmanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnowmanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.snowman_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnowmanLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.closeButton;
      // A view under closeButton that is not an ImageButton throws ClassCastException here, before
      // the null check.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.episodesTitle;
      TextView episodesTitle = ViewBindings.findChildViewById(rootView, id);
      if (episodesTitle == null) {
        break missingId;
      }

      id = R.id.versionsTitle;
      TextView versionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (versionsTitle == null) {
        break missingId;
      }

      return new SnowmanLayoutBinding((ConstraintLayout) rootView, closeButton, episodesTitle,
          versionsTitle);
    }
    // Example: a layout holding closeButton and episodesTitle but not versionsTitle gives a
    // message ending in "id/versionsTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
