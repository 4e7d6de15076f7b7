/*
 * Holds typed references to the three views of the item_track layout: a button, a plain view and a
 * text view, under a ConstraintLayout root. inflate builds the view tree and bind looks up each
 * view by id, creating the binding only when all three are found. Otherwise bind throws a
 * NullPointerException naming the first id that is absent.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.R;

public final class ItemTrackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button trackControlButton;

  @NonNull
  public final View trackControlLine;

  @NonNull
  public final TextView trackControlText;

  private ItemTrackBinding(@NonNull ConstraintLayout rootView, @NonNull Button trackControlButton,
      @NonNull View trackControlLine, @NonNull TextView trackControlText) {
    this.rootView = rootView;
    this.trackControlButton = trackControlButton;
    this.trackControlLine = trackControlLine;
    this.trackControlText = trackControlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout parameters. Attaching happens separately below and only
    // when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order button, line, text. A break on any of them skips the return and
    // reaches the throw below, with id holding that view's id.
    missingId: {
      id = R.id.trackControlButton;
      Button trackControlButton = ViewBindings.findChildViewById(rootView, id);
      if (trackControlButton == null) {
        break missingId;
      }

      id = R.id.trackControlLine;
      View trackControlLine = ViewBindings.findChildViewById(rootView, id);
      if (trackControlLine == null) {
        break missingId;
      }

      id = R.id.trackControlText;
      TextView trackControlText = ViewBindings.findChildViewById(rootView, id);
      if (trackControlText == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point.
      return new ItemTrackBinding((ConstraintLayout) rootView, trackControlButton, trackControlLine,
          trackControlText);
    }
    // The id is turned into its full resource name, such as one ending in "id/trackControlText"
    // when the text view is missing, so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
