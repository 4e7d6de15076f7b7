/*
 * Gives typed access to the fingerprint setup screen's fourteen views. inflate builds the layout,
 * and bind looks up each required child by id in a fixed order. bind then either fills every field
 * through the private constructor or throws, naming the first missing id. The instance only holds
 * references, and getRoot returns the FrameLayout that bind received. Nothing is looked up after
 * construction, so the fields stay the views found at bind time.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

/**
 * A view binding class for the layout file {@code fragment_fingerprint_set_up.xml}.
 * You can obtain an instance of this class by calling {@link #inflate(LayoutInflater)}, or
 * using {@link #bind(View)} if you already have a View.
 */
public final class FragmentFingerprintSetUpBinding implements ViewBinding {
  @NonNull
  public final Button btnLater;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnSetupNow;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView ivFingerprintSetUp;

  @NonNull
  public final ImageView ivFingerprintSetUpComplete;

  /**
   * The setup and completion states each have their own container, image and text views, and bind
   * requires both sets to be present in the tree.
   */
  @NonNull
  public final RelativeLayout rlFingerprintSetup;

  @NonNull
  public final RelativeLayout rlFingerprintSetupComplete;

  @NonNull
  public final TextView tvBiometrics;

  @NonNull
  public final TextView tvBiometricsComplete;

  @NonNull
  public final TextView tvBiometricsMessage1;

  @NonNull
  public final TextView tvBiometricsMessage2;

  @NonNull
  public final TextView tvBiometricsSetup;

  @NonNull
  public final TextView tvEmail;

  /**
   * Kept private, so callers reach the root only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null.
   */
  private FragmentFingerprintSetUpBinding(@NonNull FrameLayout rootView, @NonNull Button btnLater,
      @NonNull Button btnOk, @NonNull Button btnSetupNow, @NonNull ImageView ivBackground,
      @NonNull ImageView ivFingerprintSetUp, @NonNull ImageView ivFingerprintSetUpComplete,
      @NonNull RelativeLayout rlFingerprintSetup,
      @NonNull RelativeLayout rlFingerprintSetupComplete, @NonNull TextView tvBiometrics,
      @NonNull TextView tvBiometricsComplete, @NonNull TextView tvBiometricsMessage1,
      @NonNull TextView tvBiometricsMessage2, @NonNull TextView tvBiometricsSetup,
      @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.btnLater = btnLater;
    this.btnOk = btnOk;
    this.btnSetupNow = btnSetupNow;
    this.ivBackground = ivBackground;
    this.ivFingerprintSetUp = ivFingerprintSetUp;
    this.ivFingerprintSetUpComplete = ivFingerprintSetUpComplete;
    this.rlFingerprintSetup = rlFingerprintSetup;
    this.rlFingerprintSetupComplete = rlFingerprintSetupComplete;
    this.tvBiometrics = tvBiometrics;
    this.tvBiometricsComplete = tvBiometricsComplete;
    this.tvBiometricsMessage1 = tvBiometricsMessage1;
    this.tvBiometricsMessage2 = tvBiometricsMessage2;
    this.tvBiometricsSetup = tvBiometricsSetup;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that was passed to bind, not a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentFingerprintSetUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFingerprintSetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching afterwards with addView keeps the view passed to
    // bind as the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_fingerprint_set_up, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFingerprintSetUpBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    // Lookups run in a fixed order. If both btn_ok and tv_email were absent, the error would name
    // btn_ok, because the block exits at the first failure.
    missingId: {
      id = R.id.btn_later;
      Button btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_setup_now;
      Button btnSetupNow = ViewBindings.findChildViewById(rootView, id);
      if (btnSetupNow == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_fingerprint_set_up;
      ImageView ivFingerprintSetUp = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprintSetUp == null) {
        break missingId;
      }

      id = R.id.iv_fingerprint_set_up_complete;
      ImageView ivFingerprintSetUpComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivFingerprintSetUpComplete == null) {
        break missingId;
      }

      id = R.id.rl_fingerprint_setup;
      RelativeLayout rlFingerprintSetup = ViewBindings.findChildViewById(rootView, id);
      if (rlFingerprintSetup == null) {
        break missingId;
      }

      id = R.id.rl_fingerprint_setup_complete;
      RelativeLayout rlFingerprintSetupComplete = ViewBindings.findChildViewById(rootView, id);
      if (rlFingerprintSetupComplete == null) {
        break missingId;
      }

      id = R.id.tv_biometrics;
      TextView tvBiometrics = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometrics == null) {
        break missingId;
      }

      id = R.id.tv_biometrics_complete;
      TextView tvBiometricsComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricsComplete == null) {
        break missingId;
      }

      id = R.id.tv_biometrics_message1;
      TextView tvBiometricsMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricsMessage1 == null) {
        break missingId;
      }

      id = R.id.tv_biometrics_message2;
      TextView tvBiometricsMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricsMessage2 == null) {
        break missingId;
      }

      id = R.id.tv_biometrics_setup;
      TextView tvBiometricsSetup = ViewBindings.findChildViewById(rootView, id);
      if (tvBiometricsSetup == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; binding any other root type
      // throws ClassCastException even when all ids are present.
      return new FragmentFingerprintSetUpBinding((FrameLayout) rootView, btnLater, btnOk,
          btnSetupNow, ivBackground, ivFingerprintSetUp, ivFingerprintSetUpComplete,
          rlFingerprintSetup, rlFingerprintSetupComplete, tvBiometrics, tvBiometricsComplete,
          tvBiometricsMessage1, tvBiometricsMessage2, tvBiometricsSetup, tvEmail);
    }
    // Reached only after a break, so id still holds the id that failed; getResourceName turns it
    // into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null return, so callers
    // never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
