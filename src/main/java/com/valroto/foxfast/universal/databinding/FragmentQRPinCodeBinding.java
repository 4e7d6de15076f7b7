/*
 * Wraps the fragment_q_r_pin_code layout, whose root holds both a camera-preview section and a
 * PIN-entry section. inflate builds the tree and passes its root to bind. bind takes the root
 * itself as activityMainNavHostFragment, then looks up fourteen child views by ID and throws on
 * the first one that is missing. The root is stored twice, as rootView and as
 * activityMainNavHostFragment. That makes both the same object, so changes through either field
 * affect the other.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

/**
 * Fifteen public final view fields, all non-null: one is the root itself and fourteen are children
 * found by ID.
 */
public final class FragmentQRPinCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, taken directly from the root rather than found by ID, so it can
   * never be reported missing.
   */
  @NonNull
  public final FrameLayout activityMainNavHostFragment;

  @NonNull
  public final Button btnCancelPin;

  @NonNull
  public final Button btnCancelScanner;

  @NonNull
  public final Button btnEnter;

  @NonNull
  public final Button btnNavigateBackToScan;

  @NonNull
  public final Button btnNavigatePinCode;

  @NonNull
  public final EditText etPinCode;

  @NonNull
  public final PreviewView fragmentScanBarcodePreviewView;

  @NonNull
  public final ProgressBar fragmentScanBarcodeProgressBar;

  @NonNull
  public final RelativeLayout pinRelativeLayout;

  @NonNull
  public final RelativeLayout qrRelativeLayout;

  @NonNull
  public final ImageView separator;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvInstruction;

  @NonNull
  public final TextView tvSuccess;

  /**
   * Private; bind passes rootView twice, once as the root and once as activityMainNavHostFragment.
   */
  private FragmentQRPinCodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityMainNavHostFragment, @NonNull Button btnCancelPin,
      @NonNull Button btnCancelScanner, @NonNull Button btnEnter,
      @NonNull Button btnNavigateBackToScan, @NonNull Button btnNavigatePinCode,
      @NonNull EditText etPinCode, @NonNull PreviewView fragmentScanBarcodePreviewView,
      @NonNull ProgressBar fragmentScanBarcodeProgressBar,
      @NonNull RelativeLayout pinRelativeLayout, @NonNull RelativeLayout qrRelativeLayout,
      @NonNull ImageView separator, @NonNull TextView tvErrorMessage, @NonNull TextView tvInstruction,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.activityMainNavHostFragment = activityMainNavHostFragment;
    this.btnCancelPin = btnCancelPin;
    this.btnCancelScanner = btnCancelScanner;
    this.btnEnter = btnEnter;
    this.btnNavigateBackToScan = btnNavigateBackToScan;
    this.btnNavigatePinCode = btnNavigatePinCode;
    this.etPinCode = etPinCode;
    this.fragmentScanBarcodePreviewView = fragmentScanBarcodePreviewView;
    this.fragmentScanBarcodeProgressBar = fragmentScanBarcodeProgressBar;
    this.pinRelativeLayout = pinRelativeLayout;
    this.qrRelativeLayout = qrRelativeLayout;
    this.separator = separator;
    this.tvErrorMessage = tvErrorMessage;
    this.tvInstruction = tvInstruction;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQRPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is called on it without a
   * check.
   */
  @NonNull
  public static FragmentQRPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the layout's own root; a given parent only
    // determines the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_q_r_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQRPinCodeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // id is assigned before every lookup, so a break out of this block leaves it holding the ID of
    // the missing view.
    missingId: {
      // Cast before any lookup: a root that is not a FrameLayout throws ClassCastException here,
      // before any missing-view check runs.
      FrameLayout activityMainNavHostFragment = (FrameLayout) rootView;

      id = R.id.btn_cancel_pin;
      Button btnCancelPin = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelPin == null) {
        break missingId;
      }

      id = R.id.btn_cancel_scanner;
      Button btnCancelScanner = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelScanner == null) {
        break missingId;
      }

      id = R.id.btn_enter;
      Button btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.btn_navigate_back_to_scan;
      Button btnNavigateBackToScan = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigateBackToScan == null) {
        break missingId;
      }

      id = R.id.btn_navigate_pin_code;
      Button btnNavigatePinCode = ViewBindings.findChildViewById(rootView, id);
      if (btnNavigatePinCode == null) {
        break missingId;
      }

      id = R.id.et_pin_code;
      EditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      // The preview widget type comes from the CameraX view library; a view with this ID of
      // another class fails at assignment with ClassCastException.
      id = R.id.fragment_scan_barcode_preview_view;
      PreviewView fragmentScanBarcodePreviewView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScanBarcodePreviewView == null) {
        break missingId;
      }

      id = R.id.fragment_scan_barcode_progress_bar;
      ProgressBar fragmentScanBarcodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScanBarcodeProgressBar == null) {
        break missingId;
      }

      id = R.id.pin_relative_layout;
      RelativeLayout pinRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinRelativeLayout == null) {
        break missingId;
      }

      id = R.id.qr_relative_layout;
      RelativeLayout qrRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (qrRelativeLayout == null) {
        break missingId;
      }

      id = R.id.separator;
      ImageView separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_instruction;
      TextView tvInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvInstruction == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; rootView was already cast to FrameLayout,
      // so the cast here cannot fail.
      return new FragmentQRPinCodeBinding((FrameLayout) rootView, activityMainNavHostFragment,
          btnCancelPin, btnCancelScanner, btnEnter, btnNavigateBackToScan, btnNavigatePinCode,
          etPinCode, fragmentScanBarcodePreviewView, fragmentScanBarcodeProgressBar,
          pinRelativeLayout, qrRelativeLayout, separator, tvErrorMessage, tvInstruction,
          tvSuccess);
    }
    // Converts the numeric ID to its package:id/entry name. For example, if btn_cancel_pin is
    // present but btn_cancel_scanner is missing, the block exits at btn_cancel_scanner and the
    // message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
