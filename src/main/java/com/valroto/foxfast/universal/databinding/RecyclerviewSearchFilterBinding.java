/*
 * Wraps the recyclerview_search_filter layout with view binding: a RelativeLayout root holding a
 * delete button, an X icon image and a filter label. inflate builds the view tree and passes it to
 * bind. bind looks up each child by id and either returns a binding holding them or throws, naming
 * the first id it could not find. The class holds no bound data; callers set text and listeners on
 * the public fields directly.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

public final class RecyclerviewSearchFilterBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeleteFilter;

  @NonNull
  public final ImageView ivXIcon;

  @NonNull
  public final TextView tvFilter;

  private RecyclerviewSearchFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeleteFilter, @NonNull ImageView ivXIcon, @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.btnDeleteFilter = btnDeleteFilter;
    this.ivXIcon = ivXIcon;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewSearchFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewSearchFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root view itself when asked; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.recyclerview_search_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewSearchFilterBinding bind(@NonNull View rootView) {
    // id holds the first missing view's id when the block is left early
    int id;
    // Lookups run in the order btn_delete_filter, iv_x_icon, tv_filter; the first null one ends
    // the search, so only that view is reported even if later ones are also missing.
    missingId: {
      id = R.id.btn_delete_filter;
      Button btnDeleteFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFilter == null) {
        break missingId;
      }

      id = R.id.iv_x_icon;
      ImageView ivXIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivXIcon == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new RecyclerviewSearchFilterBinding((RelativeLayout) rootView, btnDeleteFilter,
          ivXIcon, tvFilter);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
