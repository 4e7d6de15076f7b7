/*
 * Gives typed access to the views of the list_item_bucket_downloads_child_tablet layout. It looks
 * up the same eleven ids, with the same view types, as the non-tablet downloads child binding, but
 * it is a separate class tied to its own layout resource. inflate creates the tree and hands the
 * root to bind. bind returns an instance only when every required child is found; otherwise it
 * throws, naming the first id that is missing. The root and all children are held in final fields
 * set once by the private constructor.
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

public final class ListItemBucketDownloadsChildTabletBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout; the cast in bind is what guarantees that type.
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
   * Private, so bind is the only path to an instance and no field can ever hold null.
   */
  private ListItemBucketDownloadsChildTabletBinding(@NonNull FrameLayout rootView,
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
  public static ListItemBucketDownloadsChildTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container-derived layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBucketDownloadsChildTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the row root, which bind needs; the parent, when
    // present, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.list_item_bucket_downloads_child_tablet, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBucketDownloadsChildTabletBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each step records the id first so the code after the block can name the view that is
      // missing.
      id = R.id.btn_play;
      // The lookup covers only views below rootView; a miss gives null, which triggers the break.
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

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

      // Example: with every earlier view present but no pb_screener, id stays R.id.pb_screener and
      // the exception reports that resource name.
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

      // Runs only after all eleven lookups succeed; a root that is not a FrameLayout fails here
      // with ClassCastException.
      return new ListItemBucketDownloadsChildTabletBinding((FrameLayout) rootView, btnPlay, btnTrash,
          container, ivBucketChildThumbnail, ivPlayIcon, ivTrashIcon, pbScreener, tvExpires,
          tvPrimaryLabel, tvQuality, tvSecondaryLabel);
    }
    // Reached only through a break; the numeric id is resolved to its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
