/*
 * Wraps the player_controls_transport layout, exposing position and duration texts, a live
 * indicator image and text, and an ExpandableTravelSeekBar as typed final fields. bind looks up
 * the five children in field order and builds the object only when every lookup succeeds. The
 * inflate overloads just create the tree first and delegate to bind.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.controls.widget.ExpandableTravelSeekBar;
import com.evtetec.media.video.R;
import com.google.android.material.textview.MaterialTextView;

public final class PlayerControlsTransportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Position and duration are MaterialTextView while the live text is a plain TextView, so the
   * layout must use matching classes under each id.
   */
  @NonNull
  public final MaterialTextView transportDuration;

  @NonNull
  public final ImageView transportLiveIndicator;

  @NonNull
  public final TextView transportLiveText;

  @NonNull
  public final MaterialTextView transportPosition;

  /**
   * ExpandableTravelSeekBar comes from the controls widget package, and the view under this id
   * must be that class or a subclass.
   */
  @NonNull
  public final ExpandableTravelSeekBar transportSeekBar;

  private PlayerControlsTransportBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView transportDuration,
      @NonNull ImageView transportLiveIndicator, @NonNull TextView transportLiveText,
      @NonNull MaterialTextView transportPosition,
      @NonNull ExpandableTravelSeekBar transportSeekBar) {
    this.rootView = rootView;
    this.transportDuration = transportDuration;
    this.transportLiveIndicator = transportLiveIndicator;
    this.transportLiveText = transportLiveText;
    this.transportPosition = transportPosition;
    this.transportSeekBar = transportSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerControlsTransportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerControlsTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_controls_transport, parent, false);
    // attachToParent true with a null parent fails at addView, so the nullable parent is optional
    // only when not attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerControlsTransportBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.transportDuration;
      MaterialTextView transportDuration = ViewBindings.findChildViewById(rootView, id);
      if (transportDuration == null) {
        break missingId;
      }

      // Each lookup first overwrites id, so at a break id names exactly the view that was not
      // found.
      id = R.id.transportLiveIndicator;
      ImageView transportLiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (transportLiveIndicator == null) {
        break missingId;
      }

      id = R.id.transportLiveText;
      TextView transportLiveText = ViewBindings.findChildViewById(rootView, id);
      if (transportLiveText == null) {
        break missingId;
      }

      id = R.id.transportPosition;
      MaterialTextView transportPosition = ViewBindings.findChildViewById(rootView, id);
      if (transportPosition == null) {
        break missingId;
      }

      id = R.id.transportSeekBar;
      ExpandableTravelSeekBar transportSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (transportSeekBar == null) {
        break missingId;
      }

      // Reached only after all five lookups return non-null; the root cast then requires rootView
      // to be a ConstraintLayout.
      return new PlayerControlsTransportBinding((ConstraintLayout) rootView, transportDuration,
          transportLiveIndicator, transportLiveText, transportPosition, transportSeekBar);
    }
    // Example: if only the seek bar is absent, the four earlier checks pass and the message ends
    // in "id/transportSeekBar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
