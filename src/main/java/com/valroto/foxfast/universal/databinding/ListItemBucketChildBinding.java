/*
 * Typed holder for the child row of a bucket list: a FrameLayout root with a container, play and
 * snowman buttons, a separator and snowman icon, a progress bar and four text views. inflate
 * builds the view tree and passes it to bind. bind finds the ten children by id in a fixed order
 * and either returns the holder or throws, naming the first id it could not find.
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

public final class ListItemBucketChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPlayMyList;

  @NonNull
  public final Button btnSnowman;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final ImageView ivSnowmanIcon;

  @NonNull
  public final ProgressBar pbTitle;

  @NonNull
  public final TextView tvNoLicensedScreeners;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvRunningTime;

  @NonNull
  public final TextView tvSnipes;

  /**
   * Private, so callers cannot construct a holder with missing views. bind passes in every view
   * only after its null check.
   */
  private ListItemBucketChildBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnPlayMyList, @NonNull Button btnSnowman, @NonNull RelativeLayout container,
      @NonNull ImageView ivSeparator, @NonNull ImageView ivSnowmanIcon,
      @NonNull ProgressBar pbTitle, @NonNull TextView tvNoLicensedScreeners,
      @NonNull TextView tvPrimary, @NonNull TextView tvRunningTime, @NonNull TextView tvSnipes) {
    this.rootView = rootView;
    this.btnPlayMyList = btnPlayMyList;
    this.btnSnowman = btnSnowman;
    this.container = container;
    this.ivSeparator = ivSeparator;
    this.ivSnowmanIcon = ivSnowmanIcon;
    this.pbTitle = pbTitle;
    this.tvNoLicensedScreeners = tvNoLicensedScreeners;
    this.tvPrimary = tvPrimary;
    this.tvRunningTime = tvRunningTime;
    this.tvSnipes = tvSnipes;
  }

  /**
   * Returns the same object bind received as rootView, which is the view inflate created.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attach. The caller must add the result to a
   * parent for it to appear on screen.
   */
  @NonNull
  public static ListItemBucketChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBucketChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the item root itself. When attachToParent is
    // true, the code attaches it with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_bucket_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBucketChildBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below, with id
    // still holding the id just searched.
    missingId: {
      id = R.id.btn_play_my_list;
      Button btnPlayMyList = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayMyList == null) {
        break missingId;
      }

      id = R.id.btn_snowman;
      Button btnSnowman = ViewBindings.findChildViewById(rootView, id);
      if (btnSnowman == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_separator;
      ImageView ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.iv_snowman_icon;
      ImageView ivSnowmanIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSnowmanIcon == null) {
        break missingId;
      }

      // pb_title is assigned to a ProgressBar. A view with that id of another type fails with a
      // ClassCastException rather than the missing-view error.
      id = R.id.pb_title;
      ProgressBar pbTitle = ViewBindings.findChildViewById(rootView, id);
      if (pbTitle == null) {
        break missingId;
      }

      id = R.id.tv_no_licensed_screeners;
      TextView tvNoLicensedScreeners = ViewBindings.findChildViewById(rootView, id);
      if (tvNoLicensedScreeners == null) {
        break missingId;
      }

      id = R.id.tv_primary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_running_time;
      TextView tvRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tv_snipes;
      TextView tvSnipes = ViewBindings.findChildViewById(rootView, id);
      if (tvSnipes == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null. For example, if tv_snipes alone is
      // missing, every other view is found and then the break skips this line.
      return new ListItemBucketChildBinding((FrameLayout) rootView, btnPlayMyList, btnSnowman,
          container, ivSeparator, ivSnowmanIcon, pbTitle, tvNoLicensedScreeners, tvPrimary,
          tvRunningTime, tvSnipes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
