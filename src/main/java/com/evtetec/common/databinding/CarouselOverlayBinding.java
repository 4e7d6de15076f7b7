/*
 * View binding for the carousel overlay, a ConstraintLayout that holds a TabLayout indicator.
 * inflate builds the tree detached, adds it to a parent on request and passes it to bind. bind
 * finds the indicator by ID and either wraps both views or throws a NullPointerException naming
 * the missing ID.
 */
package com.evtetec.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.common.R;
import com.google.android.material.tabs.TabLayout;

/**
 * CarouselOverlayBinding
 *
 * The binding for the carousel overlay layout.
 */
public final class CarouselOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout indicatorTab;

  private CarouselOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout indicatorTab) {
    this.rootView = rootView;
    this.indicatorTab = indicatorTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carousel_overlay, parent, false);
    // Passing a null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselOverlayBinding bind(@NonNull View rootView) {
    // Falls through to the exception below when a required child view is missing.
    int id;
    missingId: {
      // id is set before the lookup so the error path below can name the resource that was not
      // found.
      id = R.id.indicatorTab;
      TabLayout indicatorTab = ViewBindings.findChildViewById(rootView, id);
      if (indicatorTab != null) {
        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new CarouselOverlayBinding((ConstraintLayout) rootView, indicatorTab);
      }
    }
    // Resources.getResourceName turns the numeric ID into a readable name, such as
    // <package>:id/indicatorTab, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
