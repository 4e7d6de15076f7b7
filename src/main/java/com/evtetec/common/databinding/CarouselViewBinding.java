/*
 * View binding for the carousel view, whose views are inflated straight into a caller-supplied
 * parent rather than into a root of their own. The parent becomes the binding's root. bind looks
 * up the overlay container and then the recycler view beneath it, stopping at the first one
 * missing and throwing a NullPointerException that names its ID.
 */
package com.evtetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.common.R;

/**
 * CarouselViewBinding
 *
 * The binding for the carousel view layout.
 */
public final class CarouselViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout carouselOverlayContainer;

  @NonNull
  public final RecyclerView carouselRecyclerView;

  private CarouselViewBinding(@NonNull View rootView,
      @NonNull FrameLayout carouselOverlayContainer,
      @NonNull RecyclerView carouselRecyclerView) {
    this.rootView = rootView;
    this.carouselOverlayContainer = carouselOverlayContainer;
    this.carouselRecyclerView = carouselRecyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent, which is why there is no attach
    // flag and parent must not be null.
    inflater.inflate(R.layout.carousel_view, parent);
    // Binds the parent, not the inflated result, so the lookups below search the parent's
    // children.
    return bind(parent);
  }

  @NonNull
  public static CarouselViewBinding bind(@NonNull View rootView) {
    // Breaks out to the exception below when a required child view is missing.
    int id;
    missingId: {
      id = R.id.carouselOverlayContainer;
      FrameLayout carouselOverlayContainer = ViewBindings.findChildViewById(rootView, id);
      if (carouselOverlayContainer == null) {
        break missingId;
      }

      // Reassigning id before each lookup keeps it on the view that failed, e.g.
      // carouselRecyclerView when the container was found but the list was not.
      id = R.id.carouselRecyclerView;
      RecyclerView carouselRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (carouselRecyclerView == null) {
        break missingId;
      }

      // Reached only when both views exist; the root stays a plain View because the parent's class
      // is not fixed.
      return new CarouselViewBinding((View) rootView, carouselOverlayContainer,
          carouselRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
