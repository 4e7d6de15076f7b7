/*
 * Wraps the player_controls_playback layout, exposing a background view plus rewind, play/pause
 * and fast-forward image views as typed final fields. inflate builds the tree and hands the root
 * to bind. bind checks the four children in field order and builds the object only when all are
 * present. Otherwise it throws a NullPointerException carrying the first missing id's resource
 * name.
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

public final class PlayerControlsPlaybackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts whatever class the layout uses under this id.
   */
  @NonNull
  public final View controlsBackground;

  @NonNull
  public final ImageView videoPlayerFastForward;

  @NonNull
  public final ImageView videoPlayerPlayPause;

  @NonNull
  public final ImageView videoPlayerRewind;

  private PlayerControlsPlaybackBinding(@NonNull ConstraintLayout rootView,
      @NonNull View controlsBackground, @NonNull ImageView videoPlayerFastForward,
      @NonNull ImageView videoPlayerPlayPause, @NonNull ImageView videoPlayerRewind) {
    this.rootView = rootView;
    this.controlsBackground = controlsBackground;
    this.videoPlayerFastForward = videoPlayerFastForward;
    this.videoPlayerPlayPause = videoPlayerPlayPause;
    this.videoPlayerRewind = videoPlayerRewind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root that fit that parent,
    // while false keeps the root detached. Attaching, when asked for, is done by the explicit
    // addView below.
    View root = inflater.inflate(R.layout.player_controls_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsPlaybackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.controlsBackground;
      View controlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (controlsBackground == null) {
        break missingId;
      }

      id = R.id.videoPlayerFastForward;
      // The found view is cast to ImageView on assignment, so a view of another class under this
      // id throws ClassCastException rather than taking the missing-view path.
      ImageView videoPlayerFastForward = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerFastForward == null) {
        break missingId;
      }

      id = R.id.videoPlayerPlayPause;
      ImageView videoPlayerPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerPlayPause == null) {
        break missingId;
      }

      id = R.id.videoPlayerRewind;
      ImageView videoPlayerRewind = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerRewind == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root throws ClassCastException here,
      // after all four children were found.
      return new PlayerControlsPlaybackBinding((ConstraintLayout) rootView, controlsBackground,
          videoPlayerFastForward, videoPlayerPlayPause, videoPlayerRewind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
