/*
 * Gives typed access to the web view fragment layout: a ConstraintLayout root holding two image
 * views, a progress bar, a loading label and a WebView. Both inflate overloads end in bind. bind
 * looks up every child by id, fails with the name of the first one missing, and otherwise builds
 * the holder.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewBackground;

  @NonNull
  public final ImageView imageViewSplash;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewLoading;

  @NonNull
  public final WebView webView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewBackground, @NonNull ImageView imageViewSplash,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewLoading,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.imageViewBackground = imageViewBackground;
    this.imageViewSplash = imageViewSplash;
    this.progressBar = progressBar;
    this.textViewLoading = textViewLoading;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. addView below
    // attaches the view when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in field order. If progressBar is absent, id holds R.id.progressBar at the
    // break, the text view and WebView are never searched, and the message names that id.
    missingId: {
      id = R.id.imageViewBackground;
      ImageView imageViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBackground == null) {
        break missingId;
      }

      id = R.id.imageViewSplash;
      ImageView imageViewSplash = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSplash == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_view_loading;
      TextView textViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another type gives a ClassCastException
      // after all children were found.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, imageViewBackground,
          imageViewSplash, progressBar, textViewLoading, webView);
    }
    // getResourceName turns the int id into its package:type/name form, so the exception text says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
