/*
 * Gives typed access to the seven child views of the fragment_about layout: four buttons, a
 * separator image and two text views. The static inflate methods create the view tree and hand it
 * to bind. bind resolves every child by ID in a fixed order and either builds the binding or
 * throws, naming the first missing ID.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

/**
 * A view binding class for the layout {@code fragment_about.xml}.
 * The instance of this class holds a reference to container views found in the layouts.
 */
public final class FragmentAboutBinding implements ViewBinding {
  /**
   * The root must be a FrameLayout, because bind casts to it without checking.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final Button btnDoNotSell;

  @NonNull
  public final Button btnPrivacy;

  @NonNull
  public final Button btnTerms;

  @NonNull
  public final ImageView ivTopSeparator;

  @NonNull
  public final TextView tvAboutFoxfast;

  @NonNull
  public final TextView tvVersionFoxfast;

  private FragmentAboutBinding(@NonNull FrameLayout rootView, @NonNull Button btnContactUs,
      @NonNull Button btnDoNotSell, @NonNull Button btnPrivacy, @NonNull Button btnTerms,
      @NonNull ImageView ivTopSeparator, @NonNull TextView tvAboutFoxfast,
      @NonNull TextView tvVersionFoxfast) {
    this.rootView = rootView;
    this.btnContactUs = btnContactUs;
    this.btnDoNotSell = btnDoNotSell;
    this.btnPrivacy = btnPrivacy;
    this.btnTerms = btnTerms;
    this.ivTopSeparator = ivTopSeparator;
    this.tvAboutFoxfast = tvAboutFoxfast;
    this.tvVersionFoxfast = tvVersionFoxfast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating without a parent and without attaching.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done through addView after inflation rather than by the inflater, so bind always
   * receives the layout root itself and not the parent.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the labelled block lets one shared throw serve all seven
   * checks. If btn_privacy is missing, the two earlier buttons are found and id is set to
   * R.id.btn_privacy. The break then jumps past the return, and the exception names that resource.
   */
  @NonNull
  public static FragmentAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.btn_contactUs;
      Button btnContactUs = ViewBindings.findChildViewById(rootView, id);
      if (btnContactUs == null) {
        break missingId;
      }

      id = R.id.btn_do_not_sell;
      Button btnDoNotSell = ViewBindings.findChildViewById(rootView, id);
      if (btnDoNotSell == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      Button btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_terms;
      Button btnTerms = ViewBindings.findChildViewById(rootView, id);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.iv_top_separator;
      ImageView ivTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivTopSeparator == null) {
        break missingId;
      }

      id = R.id.tv_about_foxfast;
      TextView tvAboutFoxfast = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutFoxfast == null) {
        break missingId;
      }

      id = R.id.tv_version_foxfast;
      TextView tvVersionFoxfast = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionFoxfast == null) {
        break missingId;
      }

      return new FragmentAboutBinding((FrameLayout) rootView, btnContactUs, btnDoNotSell,
          btnPrivacy, btnTerms, ivTopSeparator, tvAboutFoxfast, tvVersionFoxfast);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
