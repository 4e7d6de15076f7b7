/*
 * Gives typed access to the marketing screen's five views: two buttons, two separator images and a
 * web view. inflate builds the layout and passes its root to bind. bind resolves each id in order
 * and either returns a binding that holds all five views or throws with the name of the first id
 * it could not find.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

/**
 * A view binding class for the layout file {@code fragment_marketing.xml}.
 * You can obtain an instance of this class by calling {@link #inflate(LayoutInflater)}, or
 * using {@link #bind(View)} if you already have a View.
 */
public final class FragmentMarketingBinding implements ViewBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnDoNotShow;

  @NonNull
  public final ImageView ivBottomSeparator;

  @NonNull
  public final ImageView ivImaginarySeparator;

  @NonNull
  public final WebView wvMarketing;

  /**
   * Private, and exposed only through getRoot with the RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  private FragmentMarketingBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
      @NonNull Button btnDoNotShow, @NonNull ImageView ivBottomSeparator,
      @NonNull ImageView ivImaginarySeparator, @NonNull WebView wvMarketing) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDoNotShow = btnDoNotShow;
    this.ivBottomSeparator = ivBottomSeparator;
    this.ivImaginarySeparator = ivImaginarySeparator;
    this.wvMarketing = wvMarketing;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent to take layout params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching separately keeps root as the inflated layout itself, which is what bind expects;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, whose id is then reported.
    int id;
    missingId: {
      id = R.id.btn_continue;
      Button btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_do_not_show;
      Button btnDoNotShow = ViewBindings.findChildViewById(rootView, id);
      if (btnDoNotShow == null) {
        break missingId;
      }

      id = R.id.iv_bottom_separator;
      ImageView ivBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSeparator == null) {
        break missingId;
      }

      id = R.id.iv_imaginary_separator;
      ImageView ivImaginarySeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivImaginarySeparator == null) {
        break missingId;
      }

      id = R.id.wv_marketing;
      // The web view is looked up like the other views, and a missing one is reported the same
      // way.
      WebView wvMarketing = ViewBindings.findChildViewById(rootView, id);
      if (wvMarketing == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown after all lookups have succeeded.
      return new FragmentMarketingBinding((RelativeLayout) rootView, btnContinue, btnDoNotShow,
          ivBottomSeparator, ivImaginarySeparator, wvMarketing);
    }
    // id still holds the failing lookup's id here. For example, a layout without btn_do_not_show
    // ends the block at the second lookup, and this line names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
