/*
 * Wraps the video_card_action layout in a typed holder. inflate turns the layout into a view tree
 * and can add it to a parent, then passes the root to bind. bind finds the icon and spinner
 * children by id and stores them with the root. If either child is absent, bind throws a
 * NullPointerException naming the first id it could not find, so a caller gets either a fully
 * populated binding or an exception.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.R;

public final class VideoCardActionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView actionIcon;

  public final ProgressBar actionSpinner;

  private VideoCardActionBinding(FrameLayout rootView,
      ImageView actionIcon, ProgressBar actionSpinner) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.actionSpinner = actionSpinner;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VideoCardActionBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToParent false inflates the root without layout params from any
    // parent and leaves it detached.
    return inflate(inflater, null, false);
  }

  public static VideoCardActionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here because inflate with attach true would return the parent,
    // not the layout root; attaching by hand below keeps root as the inflated view that bind
    // expects.
    View root = inflater.inflate(R.layout.video_card_action, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoCardActionBinding bind(View rootView) {
    // Tracks the id being looked up so the error names the missing view.
    int id;
    // Each failed lookup breaks to the shared error path with id still set to the id just
    // searched; if actionIcon is found but actionSpinner is not, the message names
    // R.id.actionSpinner.
    missingId: {
      id = R.id.actionIcon;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = R.id.actionSpinner;
      ProgressBar actionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (actionSpinner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new VideoCardActionBinding((FrameLayout) rootView, actionIcon, actionSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
