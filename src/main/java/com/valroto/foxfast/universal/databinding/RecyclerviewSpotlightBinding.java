/*
 * Wraps the recyclerview_spotlight layout with view binding: a CardView root holding one
 * ImageView. inflate builds the tree detached, adds it to the parent if asked, and passes it to
 * bind. bind returns the binding, or throws with the image's resource name if the image is
 * missing.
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

public final class RecyclerviewSpotlightBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivSpotlight;

  private RecyclerviewSpotlightBinding(@NonNull CardView rootView, @NonNull ImageView ivSpotlight) {
    this.rootView = rootView;
    this.ivSpotlight = ivSpotlight;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewSpotlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewSpotlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; with attachToParent true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.recyclerview_spotlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewSpotlightBinding bind(@NonNull View rootView) {
    // id holds the missing view's id when the block is left early
    int id;
    // Only one lookup is made, so leaving the block early always means iv_spotlight was not found.
    missingId: {
      id = R.id.iv_spotlight;
      ImageView ivSpotlight = ViewBindings.findChildViewById(rootView, id);
      if (ivSpotlight == null) {
        break missingId;
      }

      // rootView must itself be a CardView, or this cast throws ClassCastException.
      return new RecyclerviewSpotlightBinding((CardView) rootView, ivSpotlight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
