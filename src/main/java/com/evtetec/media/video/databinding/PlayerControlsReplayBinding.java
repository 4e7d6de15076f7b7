/*
 * Wraps the player_controls_replay layout, which holds a replay icon and a text label, behind
 * typed fields. The inflate overloads produce the root view, and bind checks both children before
 * constructing the object, so a caller never receives a binding with a null field.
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
import com.google.android.material.textview.MaterialTextView;

public final class PlayerControlsReplayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView videoPlayerReplayIcon;

  /**
   * Declared as MaterialTextView, so the layout must use that class or a subclass under this id,
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialTextView videoPlayerReplayLabel;

  private PlayerControlsReplayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView videoPlayerReplayIcon,
      @NonNull MaterialTextView videoPlayerReplayLabel) {
    this.rootView = rootView;
    this.videoPlayerReplayIcon = videoPlayerReplayIcon;
    this.videoPlayerReplayLabel = videoPlayerReplayLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsReplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsReplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_controls_replay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsReplayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.videoPlayerReplayIcon;
      // The icon is checked before the label, so when both are absent the reported id is
      // videoPlayerReplayIcon.
      ImageView videoPlayerReplayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerReplayIcon == null) {
        break missingId;
      }

      id = R.id.videoPlayerReplayLabel;
      MaterialTextView videoPlayerReplayLabel = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerReplayLabel == null) {
        break missingId;
      }

      return new PlayerControlsReplayBinding((ConstraintLayout) rootView, videoPlayerReplayIcon,
          videoPlayerReplayLabel);
    }
    // getResourceName turns the int id into a "package:type/entry" string, such as
    // "<package>:id/videoPlayerReplayLabel" when only the label is absent. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
