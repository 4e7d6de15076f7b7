/*
 * Wraps the fragment_offline layout, a ConstraintLayout root holding one button and one text view.
 * inflate builds the tree and calls bind. bind looks up both views by ID and throws on the first
 * one that is missing.
 */
package com.valroto.foxfast.universal.databinding;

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

import com.valroto.foxfast.universal.R;

public final class FragmentOfflineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMyDownloads;

  @NonNull
  public final TextView tvMessage;

  /**
   * Private, so every instance comes from bind with both views present.
   */
  private FragmentOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnMyDownloads, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnMyDownloads = btnMyDownloads;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the parent, if any, only supplies layout parameters, and it must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it pointing at the missing view.
      id = R.id.btn_my_downloads;
      Button btnMyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (btnMyDownloads == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // Unlike the other layouts here, this root must be a ConstraintLayout; any other root type
      // makes the cast throw ClassCastException.
      return new FragmentOfflineBinding((ConstraintLayout) rootView, btnMyDownloads, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
