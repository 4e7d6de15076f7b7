/*
 * Gives typed access to the views of the list_item_queue layout: a delete button, a drag handle, a
 * separator image and four text labels inside a FrameLayout root. Here the container child is a
 * FrameLayout and the drag handle is typed only as View, so any view class with that id satisfies
 * bind. The inflate overloads build the tree and pass it to bind, which looks up all eight
 * children and builds the binding only when every one is found. The fields are final and set once.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

public final class ListItemQueueBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDeleteQueuedTitle;

  @NonNull
  public final FrameLayout container;

  /**
   * Typed as plain View, so only generic View methods are available without a cast.
   */
  @NonNull
  public final View dragHandle;

  @NonNull
  public final ImageView ivQueuedBottomSeparator;

  @NonNull
  public final TextView tvDownloadingPrimary;

  @NonNull
  public final TextView tvDownloadingSecondary;

  @NonNull
  public final TextView tvDownloadingSnipe;

  @NonNull
  public final TextView tvDownloadingVersion;

  /**
   * Reachable only from bind, which has already checked each argument for null.
   */
  private ListItemQueueBinding(@NonNull FrameLayout rootView, @NonNull Button btnDeleteQueuedTitle,
      @NonNull FrameLayout container, @NonNull View dragHandle,
      @NonNull ImageView ivQueuedBottomSeparator, @NonNull TextView tvDownloadingPrimary,
      @NonNull TextView tvDownloadingSecondary, @NonNull TextView tvDownloadingSnipe,
      @NonNull TextView tvDownloadingVersion) {
    this.rootView = rootView;
    this.btnDeleteQueuedTitle = btnDeleteQueuedTitle;
    this.container = container;
    this.dragHandle = dragHandle;
    this.ivQueuedBottomSeparator = ivQueuedBottomSeparator;
    this.tvDownloadingPrimary = tvDownloadingPrimary;
    this.tvDownloadingSecondary = tvDownloadingSecondary;
    this.tvDownloadingSnipe = tvDownloadingSnipe;
    this.tvDownloadingVersion = tvDownloadingVersion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemQueueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the row root; the optional parent only
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.list_item_queue, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, which is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemQueueBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Each lookup first stores its id, so a break leaves the missing id available after the
      // block.
      id = R.id.btn_delete_queued_title;
      Button btnDeleteQueuedTitle = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteQueuedTitle == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Any view type matches here, since the target is declared as View.
      id = R.id.drag_handle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.iv_queued_bottom_separator;
      ImageView ivQueuedBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivQueuedBottomSeparator == null) {
        break missingId;
      }

      id = R.id.tv_downloading_primary;
      TextView tvDownloadingPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingPrimary == null) {
        break missingId;
      }

      id = R.id.tv_downloading_secondary;
      TextView tvDownloadingSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingSecondary == null) {
        break missingId;
      }

      // Example: if tv_downloading_snipe is missing, id stays R.id.tv_downloading_snipe and the
      // thrown message ends with its resource name.
      id = R.id.tv_downloading_snipe;
      TextView tvDownloadingSnipe = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingSnipe == null) {
        break missingId;
      }

      id = R.id.tv_downloading_version;
      TextView tvDownloadingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingVersion == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ListItemQueueBinding((FrameLayout) rootView, btnDeleteQueuedTitle, container,
          dragHandle, ivQueuedBottomSeparator, tvDownloadingPrimary, tvDownloadingSecondary,
          tvDownloadingSnipe, tvDownloadingVersion);
    }
    // Reached only by a break; the numeric id is turned into its package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
