/*
 * Gives typed access to the views of the list_item_bucket_versions_child layout: a checkmark
 * button and image, a container and three text labels under a FrameLayout root. It uses a subset
 * of the ids in the versions row binding and has no indicator, watched count or season pass label.
 * inflate builds the tree and hands it to bind, which returns a binding only when all six children
 * are found.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

public final class ListItemBucketVersionsChildBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSelectCheckmark;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivCheckmark;

  @NonNull
  public final TextView tvPrimaryLabel;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvSecondaryLabel;

  /**
   * Called only from bind, once every child has been found.
   */
  private ListItemBucketVersionsChildBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSelectCheckmark, @NonNull RelativeLayout container,
      @NonNull ImageView ivCheckmark, @NonNull TextView tvPrimaryLabel,
      @NonNull TextView tvQuality, @NonNull TextView tvSecondaryLabel) {
    this.rootView = rootView;
    this.btnSelectCheckmark = btnSelectCheckmark;
    this.container = container;
    this.ivCheckmark = ivCheckmark;
    this.tvPrimaryLabel = tvPrimaryLabel;
    this.tvQuality = tvQuality;
    this.tvSecondaryLabel = tvSecondaryLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBucketVersionsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBucketVersionsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the row root itself; attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.list_item_bucket_versions_child, parent, false);
    if (attachToParent) {
      // Dereferences parent, so it must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBucketVersionsChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is recorded before each lookup so the code after the block can report which view was
      // missing.
      id = R.id.btn_select_checkmark;
      Button btnSelectCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectCheckmark == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_checkmark;
      ImageView ivCheckmark = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckmark == null) {
        break missingId;
      }

      // Example: if tv_primary_label is absent, the break leaves id equal to R.id.tv_primary_label
      // and the exception names that resource.
      id = R.id.tv_primary_label;
      TextView tvPrimaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryLabel == null) {
        break missingId;
      }

      id = R.id.tv_quality;
      TextView tvQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvQuality == null) {
        break missingId;
      }

      id = R.id.tv_secondary_label;
      TextView tvSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryLabel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a FrameLayout causes a
      // ClassCastException here.
      return new ListItemBucketVersionsChildBinding((FrameLayout) rootView, btnSelectCheckmark,
          container, ivCheckmark, tvPrimaryLabel, tvQuality, tvSecondaryLabel);
    }
    // Only reached through a break; the id becomes a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
