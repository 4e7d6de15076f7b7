/*
 * Wraps the view tree of the loading_card_regular_inline layout, whose root is a ConstraintLayout,
 * and exposes its four placeholder children as nested bindings. Both inflate overloads end in
 * bind. bind finds each child by ID and wraps it with LoadingViewBinding or
 * LoadingRoundedViewBinding. If a child is absent, it fails with the resource name of the first
 * one it cannot find.
 */
package com.evtetec.prism.card.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.prism.card.R;

/** Contains the skeleton view to be inflated while awaiting inline regular card data. */
public final class LoadingCardRegularInlineBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of any other
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Date, description and title all use the plain LoadingViewBinding, while the image uses the
   * rounded variant.
   */
  @NonNull
  public final LoadingViewBinding loadingDate;

  @NonNull
  public final LoadingViewBinding loadingDescription;

  @NonNull
  public final LoadingRoundedViewBinding loadingImage;

  @NonNull
  public final LoadingViewBinding loadingTitle;

  private LoadingCardRegularInlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingViewBinding loadingDate, @NonNull LoadingViewBinding loadingDescription,
      @NonNull LoadingRoundedViewBinding loadingImage, @NonNull LoadingViewBinding loadingTitle) {
    this.rootView = rootView;
    this.loadingDate = loadingDate;
    this.loadingDescription = loadingDescription;
    this.loadingImage = loadingImage;
    this.loadingTitle = loadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCardRegularInlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingCardRegularInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, though a non-null parent still
    // supplies layout params. Attaching happens below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.loading_card_regular_inline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCardRegularInlineBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labelled block with id still holding the missing view's
    // ID. Lookups run in the order date, description, image, title, so if both image and title are
    // absent, only the image ID is reported.
    missingId: {
      id = R.id.loading_date;
      View loadingDate = ViewBindings.findChildViewById(rootView, id);
      if (loadingDate == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingDate = LoadingViewBinding.bind(loadingDate);

      id = R.id.loading_description;
      View loadingDescription = ViewBindings.findChildViewById(rootView, id);
      if (loadingDescription == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingDescription = LoadingViewBinding.bind(loadingDescription);

      id = R.id.loading_image;
      View loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }
      LoadingRoundedViewBinding binding_loadingImage = LoadingRoundedViewBinding.bind(loadingImage);

      id = R.id.loading_title;
      View loadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (loadingTitle == null) {
        break missingId;
      }
      LoadingViewBinding binding_loadingTitle = LoadingViewBinding.bind(loadingTitle);

      // The casts inside the nested bind calls also apply, so a child whose view type differs from
      // its binding's root type fails with a ClassCastException.
      return new LoadingCardRegularInlineBinding((ConstraintLayout) rootView, binding_loadingDate,
          binding_loadingDescription, binding_loadingImage, binding_loadingTitle);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
