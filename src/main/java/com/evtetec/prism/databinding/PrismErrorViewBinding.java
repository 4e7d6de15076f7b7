/*
 * Binds the views of the prism_error_view layout: two text views and a retry button. Unlike the
 * other bindings, inflate has no parentless overload. It inflates the layout straight into the
 * required parent and then binds that parent, so the parent itself becomes the root. bind fails
 * with the resource name of the first required child it cannot find.
 */
package com.evtetec.prism.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.R;
import com.google.android.material.button.MaterialButton;

/** Contains an error view. */
public final class PrismErrorViewBinding implements ViewBinding {
  /**
   * Kept as a plain View because, after inflate, this is the caller's parent container rather than
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final TextView titleTextView;

  private PrismErrorViewBinding(@NonNull View rootView, @NonNull TextView bodyTextView,
      @NonNull MaterialButton retryButton, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bodyTextView = bodyTextView;
    this.retryButton = retryButton;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrismErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // inflate needs a parent, so null is rejected at runtime despite the annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, this two-argument inflate attaches the layout's views to the parent
    // immediately.
    inflater.inflate(R.layout.prism_error_view, parent);
    // Binds the parent, so the child lookups search the parent's children and getRoot returns the
    // parent.
    return bind(parent);
  }

  @NonNull
  public static PrismErrorViewBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out with id still set to that view's ID. The lookup order is body,
    // retry button, title, so only the first absent one is reported.
    missingId: {
      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new PrismErrorViewBinding(rootView, bodyTextView, retryButton, titleTextView);
    }
    // Reached only after a break. The integer ID becomes its package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
