/*
 * Typed holder for the downloads variant of the bucket list item: a FrameLayout root with a
 * container, thumbnail, open/close indicator, a trash button and icon, and three labels. inflate
 * creates the view tree and passes it to bind. bind looks up the eight children in a fixed order
 * and either builds the holder or throws a NullPointerException naming the first id not found.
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

public final class ListItemBucketDownloadsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnTrash;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivBucketThumbnail;

  @NonNull
  public final ImageView ivOpenCloseIndicator;

  @NonNull
  public final ImageView ivTrashIcon;

  @NonNull
  public final TextView tvNewSeasonPassLabel;

  @NonNull
  public final TextView tvPrimaryLabel;

  @NonNull
  public final TextView tvSecondaryLabel;

  /**
   * The constructor only stores references. It is private, so every instance comes from bind with
   * all eight views checked non-null.
   */
  private ListItemBucketDownloadsBinding(@NonNull FrameLayout rootView, @NonNull Button btnTrash,
      @NonNull RelativeLayout container, @NonNull ImageView ivBucketThumbnail,
      @NonNull ImageView ivOpenCloseIndicator, @NonNull ImageView ivTrashIcon,
      @NonNull TextView tvNewSeasonPassLabel, @NonNull TextView tvPrimaryLabel,
      @NonNull TextView tvSecondaryLabel) {
    this.rootView = rootView;
    this.btnTrash = btnTrash;
    this.container = container;
    this.ivBucketThumbnail = ivBucketThumbnail;
    this.ivOpenCloseIndicator = ivOpenCloseIndicator;
    this.ivTrashIcon = ivTrashIcon;
    this.tvNewSeasonPassLabel = tvNewSeasonPassLabel;
    this.tvPrimaryLabel = tvPrimaryLabel;
    this.tvSecondaryLabel = tvSecondaryLabel;
  }

  /**
   * Returns the FrameLayout that bind received, which is the view to add to a list or parent.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the caller must attach the returned
   * root.
   */
  @NonNull
  public static ListItemBucketDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBucketDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item root itself even when a
    // parent is given. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_item_bucket_downloads, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBucketDownloadsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break the error code below knows which view was
    // missing.
    missingId: {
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

      id = R.id.iv_bucket_thumbnail;
      ImageView ivBucketThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivBucketThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_open_close_indicator;
      ImageView ivOpenCloseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCloseIndicator == null) {
        break missingId;
      }

      // Example: with iv_trash_icon absent, the four earlier lookups succeed and id becomes
      // R.id.iv_trash_icon. The break skips the three label lookups, and the exception names that
      // icon id.
      id = R.id.iv_trash_icon;
      ImageView ivTrashIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTrashIcon == null) {
        break missingId;
      }

      id = R.id.tv_new_season_pass_label;
      TextView tvNewSeasonPassLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewSeasonPassLabel == null) {
        break missingId;
      }

      id = R.id.tv_primary_label;
      TextView tvPrimaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryLabel == null) {
        break missingId;
      }

      id = R.id.tv_secondary_label;
      TextView tvSecondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryLabel == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups. A root of another type fails
      // with a ClassCastException instead.
      return new ListItemBucketDownloadsBinding((FrameLayout) rootView, btnTrash, container,
          ivBucketThumbnail, ivOpenCloseIndicator, ivTrashIcon, tvNewSeasonPassLabel,
          tvPrimaryLabel, tvSecondaryLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
