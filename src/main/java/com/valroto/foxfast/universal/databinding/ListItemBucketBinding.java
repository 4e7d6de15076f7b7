/*
 * Typed holder for the bucket list item layout: a FrameLayout root with a container, thumbnail,
 * open/close indicator, two action buttons with matching icons, and three labels. inflate creates
 * the view tree and passes it to bind. bind looks up the ten children one by one and either builds
 * the holder or throws, naming the first id not found. The fields are final and set once, so a
 * holder stays tied to the views it was bound to.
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

public final class ListItemBucketBinding implements ViewBinding {
  /**
   * rootView is private and exposed only through getRoot(), which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSnowman;

  @NonNull
  public final Button btnTrash;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivBucketThumbnail;

  @NonNull
  public final ImageView ivOpenCloseIndicator;

  @NonNull
  public final ImageView ivSnowmanIcon;

  @NonNull
  public final ImageView ivTrashIcon;

  @NonNull
  public final TextView tvNewSeasonPassLabel;

  @NonNull
  public final TextView tvPrimaryLabel;

  @NonNull
  public final TextView tvSecondaryLabel;

  /**
   * The constructor only stores references. It is private, so every instance comes out of bind
   * with all ten views present.
   */
  private ListItemBucketBinding(@NonNull FrameLayout rootView, @NonNull Button btnSnowman,
      @NonNull Button btnTrash, @NonNull RelativeLayout container,
      @NonNull ImageView ivBucketThumbnail, @NonNull ImageView ivOpenCloseIndicator,
      @NonNull ImageView ivSnowmanIcon, @NonNull ImageView ivTrashIcon,
      @NonNull TextView tvNewSeasonPassLabel, @NonNull TextView tvPrimaryLabel,
      @NonNull TextView tvSecondaryLabel) {
    this.rootView = rootView;
    this.btnSnowman = btnSnowman;
    this.btnTrash = btnTrash;
    this.container = container;
    this.ivBucketThumbnail = ivBucketThumbnail;
    this.ivOpenCloseIndicator = ivOpenCloseIndicator;
    this.ivSnowmanIcon = ivSnowmanIcon;
    this.ivTrashIcon = ivTrashIcon;
    this.tvNewSeasonPassLabel = tvNewSeasonPassLabel;
    this.tvPrimaryLabel = tvPrimaryLabel;
    this.tvSecondaryLabel = tvSecondaryLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent from which to build layout params for the
   * root's layout attributes.
   */
  @NonNull
  public static ListItemBucketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBucketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by addView afterwards keeps the returned
    // root as the item view itself rather than the parent.
    View root = inflater.inflate(R.layout.list_item_bucket, parent, false);
    // A true attachToParent requires parent to be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBucketBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so it names the view being searched when a break leaves
    // the labeled block. The holder is built only past the last check.
    missingId: {
      id = R.id.btn_snowman;
      Button btnSnowman = ViewBindings.findChildViewById(rootView, id);
      if (btnSnowman == null) {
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

      id = R.id.iv_snowman_icon;
      ImageView ivSnowmanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSnowmanIcon == null) {
        break missingId;
      }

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

      // Example order: if tv_primary_label is missing, the seven lookups before it succeed. The
      // break skips tv_secondary_label and this constructor, and the exception names
      // tv_primary_label.
      return new ListItemBucketBinding((FrameLayout) rootView, btnSnowman, btnTrash, container,
          ivBucketThumbnail, ivOpenCloseIndicator, ivSnowmanIcon, ivTrashIcon, tvNewSeasonPassLabel,
          tvPrimaryLabel, tvSecondaryLabel);
    }
    // The name is resolved only on failure, so a successful bind does no resource name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
