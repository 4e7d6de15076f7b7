/*
 * Wraps the player_controls_experience layout so callers reach its media route button and four
 * image views through typed fields. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each child by id in a fixed order and only then calls the private
 * constructor, so a returned object has every field set. A missing child ends bind with a
 * NullPointerException naming that id. PlayerControlsTopBinding also builds this object from the
 * view it finds under its experienceControls id.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.R;

public final class PlayerControlsExperienceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaRouteButton mediaRouteButton;

  @NonNull
  public final ImageView presentation;

  @NonNull
  public final ImageView snowman;

  @NonNull
  public final ImageView videoPlayerCaptions;

  @NonNull
  public final ImageView videoPlayerSettings;

  private PlayerControlsExperienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaRouteButton mediaRouteButton, @NonNull ImageView presentation,
      @NonNull ImageView snowman, @NonNull ImageView videoPlayerCaptions,
      @NonNull ImageView videoPlayerSettings) {
    this.rootView = rootView;
    this.mediaRouteButton = mediaRouteButton;
    this.presentation = presentation;
    this.snowman = snowman;
    this.videoPlayerCaptions = videoPlayerCaptions;
    this.videoPlayerSettings = videoPlayerSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root, so the root's layout
    // attributes from the XML are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_controls_experience, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must be non-null. The add
      // happens before bind, so if bind throws, the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsExperienceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.media_route_button;
      MediaRouteButton mediaRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (mediaRouteButton == null) {
        break missingId;
      }

      id = R.id.presentation;
      ImageView presentation = ViewBindings.findChildViewById(rootView, id);
      if (presentation == null) {
        break missingId;
      }

      id = R.id.snowman;
      ImageView snowman = ViewBindings.findChildViewById(rootView, id);
      if (snowman == null) {
        break missingId;
      }

      id = R.id.videoPlayerCaptions;
      ImageView videoPlayerCaptions = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerCaptions == null) {
        break missingId;
      }

      id = R.id.videoPlayerSettings;
      ImageView videoPlayerSettings = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerSettings == null) {
        break missingId;
      }

      return new PlayerControlsExperienceBinding((ConstraintLayout) rootView, mediaRouteButton,
          presentation, snowman, videoPlayerCaptions, videoPlayerSettings);
    }
    // Example: if media_route_button is found but presentation is not, id still holds
    // R.id.presentation, and the message ends with that id's full resource name, such as
    // "<package>:id/presentation".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
