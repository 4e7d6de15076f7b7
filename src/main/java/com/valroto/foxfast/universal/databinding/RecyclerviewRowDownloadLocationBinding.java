/*
 * Holds the views of the download location row. It builds itself by looking up each required child
 * by id under the root, and fails with the missing view's resource name if any child is absent.
 * The root RelativeLayout serves both as getRoot and as the rowSnowman field. Both inflate
 * overloads inflate the layout and then call bind.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

public final class RecyclerviewRowDownloadLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSnowmanSeparator;

  @NonNull
  public final RelativeLayout rowSnowman;

  @NonNull
  public final TextView tvAvailableSpace;

  @NonNull
  public final TextView tvLocation;

  private RecyclerviewRowDownloadLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSnowmanSeparator, @NonNull RelativeLayout rowSnowman,
      @NonNull TextView tvAvailableSpace, @NonNull TextView tvLocation) {
    this.rootView = rootView;
    this.ivSnowmanSeparator = ivSnowmanSeparator;
    this.rowSnowman = rowSnowman;
    this.tvAvailableSpace = tvAvailableSpace;
    this.tvLocation = tvLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewRowDownloadLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewRowDownloadLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, so bind
    // always receives the row; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.recyclerview_row_download_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewRowDownloadLocationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of the block leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.iv_snowman_separator;
      ImageView ivSnowmanSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivSnowmanSeparator == null) {
        break missingId;
      }

      // The root itself is the rowSnowman view, so it needs no lookup; a root that is not a
      // RelativeLayout fails this cast.
      RelativeLayout rowSnowman = (RelativeLayout) rootView;

      id = R.id.tv_available_space;
      TextView tvAvailableSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSpace == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      return new RecyclerviewRowDownloadLocationBinding((RelativeLayout) rootView,
          ivSnowmanSeparator, rowSnowman, tvAvailableSpace, tvLocation);
    }
    // Turns the missing id into its resource name, so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
