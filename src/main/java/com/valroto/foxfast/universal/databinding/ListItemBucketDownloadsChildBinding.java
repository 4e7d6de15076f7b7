/*
 * Gives typed access to the views of the list_item_bucket_downloads_child layout: play and trash
 * buttons with their icons, a thumbnail, a progress bar and four text labels, all under a
 * FrameLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves every child by id and calls the private constructor only when all eleven are present. A
 * row that is already inflated can go straight to bind. Every field is final, so a binding's view
 * references never change after construction.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

public final class ListItemBucketDownloadsChildBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as FrameLayout rather than
   * plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnTrash;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivBucketChildThumbnail;

  @NonNull
  public final ImageView ivPlayIcon;

  @NonNull
  public final ImageView ivTrashIcon;

  @NonNull
  public final ProgressBar pbScreener;

  @NonNull
  public final TextView tvExpires;

  @NonNull
  public final TextView tvPrimaryLabel;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvSecondaryLabel;

  /**
   * Only bind calls this, and it does so after checking that every argument is non-null.
   */
  private ListItemBucketDownloadsChildBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnPlay, @NonNull Button btnTrash, @NonNull RelativeLayout container,
      @NonNull ImageView ivBucketChildThumbnail, @NonNull ImageView ivPlayIcon,
      @NonNull ImageView ivTrashIcon, @NonNull ProgressBar pbScreener, @NonNull TextView tvExpires,
      @NonNull TextView tvPrimaryLabel, @NonNull TextView tvQuality,
      @NonNull TextView tvSecondaryLabel) {
    this.rootView = rootView;
    this.btnPlay = btnPlay;
    this.btnTrash = btnTrash;
    this.container = container;
    this.ivBucketChildThumbnail = ivBucketChildThumbnail;
    this.ivPlayIcon = ivPlayIcon;
    this.ivTrashIcon = ivTrashIcon;
    this.pbScreener = pbScreener;
    this.tvExpires = tvExpires;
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
  public static ListItemBucketDownloadsChildBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBucketDownloadsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because with attachment it would return the parent
    // instead of the row root; parent, when given, only supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.list_item_bucket_downloads_child, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBucketDownloadsChildBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // id is set before each lookup, so if a lookup fails and control breaks out of the block, id
      // still holds the id that was not found.
      id = R.id.btn_play;
      // findChildViewById searches the views below rootView and returns null rather than throwing
      // when nothing matches.
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      // Example: if btn_play is found but btn_trash is not, the break leaves id equal to
      // R.id.btn_trash, and the thrown message ends with that id's full resource name.
      id = R.id.btn_trash;
      Button btnTrash = ViewBindings.findChildViewById(rootView, id);
      if (btnTrash == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_bucket_child_thumbnail;
      ImageView ivBucketChildThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketChildThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_play_icon;
      ImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.iv_trash_icon;
      ImageView ivTrashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrashIcon == null) {
        break missingId;
      }

      id = R.id.pb_screener;
      ProgressBar pbScreener = ViewBindings.findChildViewById(rootView, id);
      if (pbScreener == null) {
        break missingId;
      }

      id = R.id.tv_expires;
      TextView tvExpires = ViewBindings.findChildViewById(rootView, id);
      if (tvExpires == null) {
        break missingId;
      }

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

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // given root is not a FrameLayout.
      return new ListItemBucketDownloadsChildBinding((FrameLayout) rootView, btnPlay, btnTrash,
          container, ivBucketChildThumbnail, ivPlayIcon, ivTrashIcon, pbScreener, tvExpires,
          tvPrimaryLabel, tvQuality, tvSecondaryLabel);
    }
    // Runs only after a break; getResourceName turns the numeric id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
