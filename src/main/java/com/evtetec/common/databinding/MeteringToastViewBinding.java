/*
 * View binding for the metering toast, a ConstraintLayout holding a close area, an exit icon and a
 * message text view. inflate creates the tree without attaching, adds it to the parent on request
 * and calls bind. bind resolves the three children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find, so a partial binding is never
 * returned.
 */
package com.evtetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.common.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * MeteringToastViewBinding
 *
 * The binding for the metering toast view layout, which
 * displays a metering message.
 */
public final class MeteringToastViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View meteringCloseArea;

  @NonNull
  public final ImageView meteringExit;

  @NonNull
  public final MaterialTextView meteringMessage;

  private MeteringToastViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View meteringCloseArea, @NonNull ImageView meteringExit,
      @NonNull MaterialTextView meteringMessage) {
    this.rootView = rootView;
    this.meteringCloseArea = meteringCloseArea;
    this.meteringExit = meteringExit;
    this.meteringMessage = meteringMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeteringToastViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeteringToastViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.metering_toast_view, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeteringToastViewBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required child view is missing.
    int id;
    missingId: {
      id = R.id.meteringCloseArea;
      // Looked up as a plain View, so any widget type carrying this ID satisfies the check.
      View meteringCloseArea = ViewBindings.findChildViewById(rootView, id);
      if (meteringCloseArea == null) {
        break missingId;
      }

      // Runs only after the close area was found; with both the close area and the exit missing,
      // the message names meteringCloseArea.
      id = R.id.meteringExit;
      ImageView meteringExit = ViewBindings.findChildViewById(rootView, id);
      if (meteringExit == null) {
        break missingId;
      }

      id = R.id.meteringMessage;
      // The result's class is not checked before assignment, so a view with this ID that is not a
      // MaterialTextView fails with ClassCastException.
      MaterialTextView meteringMessage = ViewBindings.findChildViewById(rootView, id);
      if (meteringMessage == null) {
        break missingId;
      }

      return new MeteringToastViewBinding((ConstraintLayout) rootView, meteringCloseArea,
          meteringExit, meteringMessage);
    }
    // The failing ID becomes a readable package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
