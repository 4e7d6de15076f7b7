/*
 * Wraps the player_controls_thumbnail layout, giving typed access to a background view, a
 * thumbnail image and a placeholder image. Inflating and binding are separate steps, so bind can
 * also be called on a view tree inflated elsewhere. That tree's root must be a ConstraintLayout
 * holding all three ids.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.R;

public final class PlayerControlsThumbnailBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns it with its ConstraintLayout type rather than as plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View thumbnailBackground;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final ImageView videoThumbnailPlaceholder;

  private PlayerControlsThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View thumbnailBackground, @NonNull ImageView videoThumbnail,
      @NonNull ImageView videoThumbnailPlaceholder) {
    this.rootView = rootView;
    this.thumbnailBackground = thumbnailBackground;
    this.videoThumbnail = videoThumbnail;
    this.videoThumbnailPlaceholder = videoThumbnailPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsThumbnailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsThumbnailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed; the parent passed in only affects the root's layout params and
    // whether the root is attached.
    View root = inflater.inflate(R.layout.player_controls_thumbnail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsThumbnailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.thumbnailBackground;
      // ViewBindings.findChildViewById searches the children of rootView and not rootView itself,
      // so an id set on the root does not satisfy this check. A rootView that is not a ViewGroup
      // fails here as a missing id.
      View thumbnailBackground = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailBackground == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.videoThumbnailPlaceholder;
      ImageView videoThumbnailPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnailPlaceholder == null) {
        break missingId;
      }

      return new PlayerControlsThumbnailBinding((ConstraintLayout) rootView, thumbnailBackground,
          videoThumbnail, videoThumbnailPlaceholder);
    }
    // Reached only through a break, with id left at the failed lookup; for example, a missing
    // placeholder gives a message ending in "id/videoThumbnailPlaceholder".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
