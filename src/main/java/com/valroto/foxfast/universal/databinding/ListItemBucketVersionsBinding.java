/*
 * Gives typed access to the views of the list_item_bucket_versions layout: a checkmark button and
 * image, an open/close indicator image and five text labels under a FrameLayout root. The inflate
 * overloads create the tree and pass its root to bind. bind finds each of the nine children by id
 * and builds the binding only when none is missing; otherwise it throws, naming the id that was
 * missing. All references are final and set once.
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

public final class ListItemBucketVersionsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as FrameLayout.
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
  public final ImageView ivOpenCloseIndicator;

  @NonNull
  public final TextView tvNewSeasonPassLabel;

  @NonNull
  public final TextView tvPrimaryLabel;

  @NonNull
  public final TextView tvQuality;

  @NonNull
  public final TextView tvSecondaryLabel;

  @NonNull
  public final TextView tvVersionsWatched;

  /**
   * Only bind invokes this, after proving each view argument non-null.
   */
  private ListItemBucketVersionsBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSelectCheckmark, @NonNull RelativeLayout container,
      @NonNull ImageView ivCheckmark, @NonNull ImageView ivOpenCloseIndicator,
      @NonNull TextView tvNewSeasonPassLabel, @NonNull TextView tvPrimaryLabel,
      @NonNull TextView tvQuality, @NonNull TextView tvSecondaryLabel,
      @NonNull TextView tvVersionsWatched) {
    this.rootView = rootView;
    this.btnSelectCheckmark = btnSelectCheckmark;
    this.container = container;
    this.ivCheckmark = ivCheckmark;
    this.ivOpenCloseIndicator = ivOpenCloseIndicator;
    this.tvNewSeasonPassLabel = tvNewSeasonPassLabel;
    this.tvPrimaryLabel = tvPrimaryLabel;
    this.tvQuality = tvQuality;
    this.tvSecondaryLabel = tvSecondaryLabel;
    this.tvVersionsWatched = tvVersionsWatched;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBucketVersionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBucketVersionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so that the returned view is the row root rather
    // than the parent.
    View root = inflater.inflate(R.layout.list_item_bucket_versions, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBucketVersionsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Setting id before each lookup lets a failed lookup leave the missing id behind for the
      // error message.
      id = R.id.btn_select_checkmark;
      // Searches the views below rootView and yields null on no match instead of throwing.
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

      id = R.id.iv_open_close_indicator;
      ImageView ivOpenCloseIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenCloseIndicator == null) {
        break missingId;
      }

      // Example: if the first four views exist but tv_new_season_pass_label does not, id stays
      // R.id.tv_new_season_pass_label, and that name appears in the exception.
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

      id = R.id.tv_versions_watched;
      TextView tvVersionsWatched = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionsWatched == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException for a root
      // that is not a FrameLayout.
      return new ListItemBucketVersionsBinding((FrameLayout) rootView, btnSelectCheckmark,
          container, ivCheckmark, ivOpenCloseIndicator, tvNewSeasonPassLabel, tvPrimaryLabel,
          tvQuality, tvSecondaryLabel, tvVersionsWatched);
    }
    // Runs only after a break and converts the recorded numeric id into its package:type/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
