/*
 * Wraps the player_controls_top layout, which holds an exit image plus three included sections
 * that get their own binding objects. bind looks up each section's root by id and immediately
 * passes it to that section's bind, so one call validates the whole nested tree. Lookups run in
 * field order. A nested bind that fails throws before any later id in this layout is checked.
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

public final class PlayerControlsTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a binding object rather than a view; it comes from its class's bind method, called on
   * the view found under the matching id.
   */
  @NonNull
  public final PlayerControlsAdsBinding adControls;

  @NonNull
  public final PlayerControlsContentMetadataFloatingTopBinding contentMetadataFloatingTop;

  @NonNull
  public final ImageView exit;

  @NonNull
  public final PlayerControlsExperienceBinding experienceControls;

  private PlayerControlsTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerControlsAdsBinding adControls,
      @NonNull PlayerControlsContentMetadataFloatingTopBinding contentMetadataFloatingTop,
      @NonNull ImageView exit, @NonNull PlayerControlsExperienceBinding experienceControls) {
    this.rootView = rootView;
    this.adControls = adControls;
    this.contentMetadataFloatingTop = contentMetadataFloatingTop;
    this.exit = exit;
    this.experienceControls = experienceControls;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_controls_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.adControls;
      View adControls = ViewBindings.findChildViewById(rootView, id);
      if (adControls == null) {
        break missingId;
      }
      // The found view must satisfy the nested class's own bind, and any exception thrown there
      // propagates unchanged out of this method.
      PlayerControlsAdsBinding binding_adControls = PlayerControlsAdsBinding.bind(adControls);

      id = R.id.contentMetadataFloatingTop;
      View contentMetadataFloatingTop = ViewBindings.findChildViewById(rootView, id);
      if (contentMetadataFloatingTop == null) {
        break missingId;
      }
      PlayerControlsContentMetadataFloatingTopBinding binding_contentMetadataFloatingTop = PlayerControlsContentMetadataFloatingTopBinding.bind(contentMetadataFloatingTop);

      id = R.id.exit;
      ImageView exit = ViewBindings.findChildViewById(rootView, id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.experienceControls;
      View experienceControls = ViewBindings.findChildViewById(rootView, id);
      if (experienceControls == null) {
        break missingId;
      }
      // The nested bind casts this view to ConstraintLayout and requires media_route_button,
      // presentation, snowman, videoPlayerCaptions and videoPlayerSettings beneath it. A missing
      // one there reports that inner id, not experienceControls.
      PlayerControlsExperienceBinding binding_experienceControls = PlayerControlsExperienceBinding.bind(experienceControls);

      return new PlayerControlsTopBinding((ConstraintLayout) rootView, binding_adControls,
          binding_contentMetadataFloatingTop, exit, binding_experienceControls);
    }
    // Only ids from this layout's own lookups reach here; for example, when exit is absent the
    // message ends in "id/exit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
