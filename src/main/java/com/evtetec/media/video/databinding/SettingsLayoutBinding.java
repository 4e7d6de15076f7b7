/*
 * Wraps the settings_layout layout: a close button, a title, a LinearLayout of settings controls
 * and an included multilanguage section bound through MultilanguageLayoutBinding. bind checks the
 * ids in field order and binds the included section as soon as its view is found, so one call
 * validates the whole tree. The object is built only after every check passes.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.media.video.R;

public final class SettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  /**
   * A binding object, not a view; its bind runs on the view found under the multilanguageControls
   * id.
   */
  @NonNull
  public final MultilanguageLayoutBinding multilanguageControls;

  /**
   * Typed as LinearLayout, so the view under this id must be that class or a subclass.
   */
  @NonNull
  public final LinearLayout settingsControls;

  @NonNull
  public final TextView settingsTitle;

  private SettingsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton,
      @NonNull MultilanguageLayoutBinding multilanguageControls,
      @NonNull LinearLayout settingsControls, @NonNull TextView settingsTitle) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.multilanguageControls = multilanguageControls;
    this.settingsControls = settingsControls;
    this.settingsTitle = settingsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params only; addView below attaches the root when requested,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.multilanguageControls;
      View multilanguageControls = ViewBindings.findChildViewById(rootView, id);
      if (multilanguageControls == null) {
        break missingId;
      }
      // Runs before settingsControls and settingsTitle are checked, so an exception from the
      // nested bind surfaces first even if those are missing too.
      MultilanguageLayoutBinding binding_multilanguageControls = MultilanguageLayoutBinding.bind(multilanguageControls);

      id = R.id.settingsControls;
      LinearLayout settingsControls = ViewBindings.findChildViewById(rootView, id);
      if (settingsControls == null) {
        break missingId;
      }

      id = R.id.settingsTitle;
      TextView settingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingsTitle == null) {
        break missingId;
      }

      return new SettingsLayoutBinding((ConstraintLayout) rootView, closeButton,
          binding_multilanguageControls, settingsControls, settingsTitle);
    }
    // Example: if closeButton and the multilanguage section resolve but settingsTitle does not,
    // the message ends in "id/settingsTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
