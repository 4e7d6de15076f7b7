/*
 * Wraps the tablet spotlight list item layout. `inflate` builds the view tree from the layout
 * resource and passes it to `bind`, which finds the single image child and stores it alongside the
 * card root. Callers fill `ivSpotlight` with an image and hand `getRoot` to the list.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

public final class RecyclerviewSpotlightTabletBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSpotlight;

  private RecyclerviewSpotlightTabletBinding(@NonNull CardView rootView,
      @NonNull ImageView ivSpotlight) {
    this.rootView = rootView;
    this.ivSpotlight = ivSpotlight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewSpotlightTabletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewSpotlightTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; attaching is done by hand below. Passing
    // `attachToParent` true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_spotlight_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewSpotlightTabletBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with `id` still
    // holding the missing view's ID.
    missingId: {
      id = R.id.iv_spotlight;
      ImageView ivSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (ivSpotlight == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a `CardView`; any other root type fails here
      // with `ClassCastException`.
      return new RecyclerviewSpotlightTabletBinding((CardView) rootView, ivSpotlight);
    }
    // The resource name is used so the error message names the missing view rather than showing a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
