/*
 * Holds direct references to the views of the download-location layout: a close button, a header
 * image, a RecyclerView and a text view, all under a RelativeLayout root. inflate builds the view
 * tree and passes it to bind. bind looks up each required child by id; if one is missing, it
 * throws with that id's resource name, and no binding is created.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

public final class FragmentDownloadLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCloseButton;

  @NonNull
  public final ImageView ivSelectDownloadLocationHeader;

  @NonNull
  public final RecyclerView rvDownloadLocation;

  @NonNull
  public final TextView tvDownloadLocation;

  private FragmentDownloadLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCloseButton, @NonNull ImageView ivSelectDownloadLocationHeader,
      @NonNull RecyclerView rvDownloadLocation, @NonNull TextView tvDownloadLocation) {
    this.rootView = rootView;
    this.btnCloseButton = btnCloseButton;
    this.ivSelectDownloadLocationHeader = ivSelectDownloadLocationHeader;
    this.rvDownloadLocation = rvDownloadLocation;
    this.tvDownloadLocation = tvDownloadLocation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view itself, so the binding's root is the
    // layout's own root and never the parent. When attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_download_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadLocationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip the constructor call and jump to the throw,
    // with id still holding the id that was not found.
    missingId: {
      id = R.id.btn_close_button;
      Button btnCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseButton == null) {
        break missingId;
      }

      id = R.id.iv_select_download_location_header;
      ImageView ivSelectDownloadLocationHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectDownloadLocationHeader == null) {
        break missingId;
      }

      id = R.id.rv_download_location;
      RecyclerView rvDownloadLocation = ViewBindings.findChildViewById(rootView, id);
      if (rvDownloadLocation == null) {
        break missingId;
      }

      id = R.id.tv_download_location;
      TextView tvDownloadLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadLocation == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FragmentDownloadLocationBinding((RelativeLayout) rootView, btnCloseButton,
          ivSelectDownloadLocationHeader, rvDownloadLocation, tvDownloadLocation);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
