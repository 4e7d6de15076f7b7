/*
 * Wraps an inflated recent-search row layout. bind looks up each required child by id and fails at
 * once if one is missing. The instance then only holds the found views for callers to fill in and
 * wire up; it has no variables or update logic.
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

public final class RecyclerviewRowRecentSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDeleteSearch;

  @NonNull
  public final ImageView ivSeparator;

  @NonNull
  public final ImageView ivXIcon;

  @NonNull
  public final RelativeLayout rowSnowman;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private RecyclerviewRowRecentSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDeleteSearch, @NonNull ImageView ivSeparator,
      @NonNull ImageView ivXIcon, @NonNull RelativeLayout rowSnowman,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnDeleteSearch = btnDeleteSearch;
    this.ivSeparator = ivSeparator;
    this.ivXIcon = ivXIcon;
    this.rowSnowman = rowSnowman;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewRowRecentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewRowRecentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent lets the root get layout params suited to that parent without
    // attaching it; the view is attached by hand afterwards if asked. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.recyclerview_row_recent_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewRowRecentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup stores its id in id before searching, so a break leaves the id
    // that failed, and control falls through to the throw below.
    missingId: {
      id = R.id.btn_delete_search;
      Button btnDeleteSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteSearch == null) {
        break missingId;
      }

      id = R.id.iv_separator;
      ImageView ivSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSeparator == null) {
        break missingId;
      }

      id = R.id.iv_x_icon;
      ImageView ivXIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivXIcon == null) {
        break missingId;
      }

      // The root itself serves as rowSnowman and needs no lookup; a root that is not a
      // RelativeLayout fails with a ClassCastException rather than the missing-id error.
      RelativeLayout rowSnowman = (RelativeLayout) rootView;

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new RecyclerviewRowRecentSearchBinding((RelativeLayout) rootView, btnDeleteSearch,
          ivSeparator, ivXIcon, rowSnowman, tvSearch);
    }
    // Turns the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
