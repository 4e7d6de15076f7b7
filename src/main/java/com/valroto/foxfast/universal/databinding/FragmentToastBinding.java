/*
 * Gives typed access to the toast-style fragment layout, a FrameLayout root with two buttons and a
 * text view. Callers either inflate the layout through one of the inflate overloads or pass an
 * already inflated view to bind. Both paths end in bind, which looks up each required child and
 * builds the immutable holder.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

public final class FragmentToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnGoToDownloads;

  @NonNull
  public final Button btnPrivacy;

  @NonNull
  public final FrameLayout toastBg;

  @NonNull
  public final TextView tvDownloading;

  private FragmentToastBinding(@NonNull FrameLayout rootView, @NonNull Button btnGoToDownloads,
      @NonNull Button btnPrivacy, @NonNull FrameLayout toastBg, @NonNull TextView tvDownloading) {
    this.rootView = rootView;
    this.btnGoToDownloads = btnGoToDownloads;
    this.btnPrivacy = btnPrivacy;
    this.toastBg = toastBg;
    this.tvDownloading = tvDownloading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToRoot false even when a parent is given, so the parent only
    // supplies layout params. Attaching is done separately with addView when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToastBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching. When a break leaves the block, id names
    // the first view that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.btn_go_to_downloads;
      Button btnGoToDownloads = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDownloads == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      Button btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      // toastBg is the root itself rather than a looked-up child, so toastBg and getRoot() return
      // the same FrameLayout.
      FrameLayout toastBg = (FrameLayout) rootView;

      id = R.id.tv_downloading;
      TextView tvDownloading = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloading == null) {
        break missingId;
      }

      return new FragmentToastBinding((FrameLayout) rootView, btnGoToDownloads, btnPrivacy,
          toastBg, tvDownloading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
