/*
 * Wraps the settings_controls layout, giving typed access to a button, a plain view and a text
 * view. inflate creates the tree, and bind turns its root into this object after confirming all
 * three children exist. If one is absent, bind throws a NullPointerException naming the first
 * absent id.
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

public final class SettingsControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button settingsControlButton;

  /**
   * Declared as plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View settingsControlLine;

  @NonNull
  public final TextView settingsControlText;

  private SettingsControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button settingsControlButton, @NonNull View settingsControlLine,
      @NonNull TextView settingsControlText) {
    this.rootView = rootView;
    this.settingsControlButton = settingsControlButton;
    this.settingsControlLine = settingsControlLine;
    this.settingsControlText = settingsControlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here; attachment waits for the
    // check below.
    View root = inflater.inflate(R.layout.settings_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsControlsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.settingsControlButton;
      // A view of another class under settingsControlButton fails with ClassCastException at this
      // assignment, before the null check.
      Button settingsControlButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsControlButton == null) {
        break missingId;
      }

      id = R.id.settingsControlLine;
      View settingsControlLine = ViewBindings.findChildViewById(rootView, id);
      if (settingsControlLine == null) {
        break missingId;
      }

      id = R.id.settingsControlText;
      TextView settingsControlText = ViewBindings.findChildViewById(rootView, id);
      if (settingsControlText == null) {
        break missingId;
      }

      // All three children exist at this point, but the cast still throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new SettingsControlsBinding((ConstraintLayout) rootView, settingsControlButton,
          settingsControlLine, settingsControlText);
    }
    // With the button and line present but the text missing, id is R.id.settingsControlText and
    // the message ends in "id/settingsControlText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
