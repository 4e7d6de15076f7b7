/*
 * Holds direct references to the views of the select-downloads layout, looked up once by id under
 * a RelativeLayout root. inflate builds the view tree and hands it to bind. bind looks up each
 * required child in a fixed order and builds the binding only when all eighteen are found;
 * otherwise it throws an exception naming the first missing id. Callers then use the public fields
 * instead of repeating view lookups.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

public final class FragmentSelectDownloadsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot. bind casts it to RelativeLayout, so a root of
   * another type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCloseButton;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnSelectClearAll;

  @NonNull
  public final Button btnSelectQuality;

  @NonNull
  public final ImageView ivBottomSeparator;

  @NonNull
  public final ImageView ivSpaceAvailable;

  @NonNull
  public final ImageView ivSpaceSelected;

  @NonNull
  public final ImageView ivSpaceUsed;

  @NonNull
  public final LinearLayout llActionsButtons;

  @NonNull
  public final ProgressBar pbSelectDownloads;

  @NonNull
  public final RelativeLayout rlMyDownloads;

  @NonNull
  public final RelativeLayout rlSelectDownloads;

  @NonNull
  public final RecyclerView rvMyDownloads;

  @NonNull
  public final TextView tvAvailableSpace;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSelectedSpace;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has checked that every argument is non-null.
   */
  private FragmentSelectDownloadsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnCloseButton, @NonNull Button btnDownload,
      @NonNull Button btnSelectClearAll, @NonNull Button btnSelectQuality,
      @NonNull ImageView ivBottomSeparator, @NonNull ImageView ivSpaceAvailable,
      @NonNull ImageView ivSpaceSelected, @NonNull ImageView ivSpaceUsed,
      @NonNull LinearLayout llActionsButtons, @NonNull ProgressBar pbSelectDownloads,
      @NonNull RelativeLayout rlMyDownloads, @NonNull RelativeLayout rlSelectDownloads,
      @NonNull RecyclerView rvMyDownloads, @NonNull TextView tvAvailableSpace,
      @NonNull TextView tvHeader, @NonNull TextView tvSelectedSpace, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCloseButton = btnCloseButton;
    this.btnDownload = btnDownload;
    this.btnSelectClearAll = btnSelectClearAll;
    this.btnSelectQuality = btnSelectQuality;
    this.ivBottomSeparator = ivBottomSeparator;
    this.ivSpaceAvailable = ivSpaceAvailable;
    this.ivSpaceSelected = ivSpaceSelected;
    this.ivSpaceUsed = ivSpaceUsed;
    this.llActionsButtons = llActionsButtons;
    this.pbSelectDownloads = pbSelectDownloads;
    this.rlMyDownloads = rlMyDownloads;
    this.rlSelectDownloads = rlSelectDownloads;
    this.rvMyDownloads = rvMyDownloads;
    this.tvAvailableSpace = tvAvailableSpace;
    this.tvHeader = tvHeader;
    this.tvSelectedSpace = tvSelectedSpace;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, root layout parameters that depend on a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters can be generated for the root, but attaching
    // happens only through addView below. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_downloads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectDownloadsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after leaving the labeled block the error message
    // names exactly the view that was missing.
    int id;
    // The first lookup that returns null breaks out of this block, skipping the remaining lookups
    // and the constructor.
    missingId: {
      id = R.id.btn_cancel;
      // Searches the children of rootView by id. The result is cast to the variable's type, so a
      // view of another type with this id fails the cast.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_close_button;
      Button btnCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseButton == null) {
        break missingId;
      }

      id = R.id.btn_download;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btn_select_clear_all;
      Button btnSelectClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectClearAll == null) {
        break missingId;
      }

      id = R.id.btn_select_quality;
      Button btnSelectQuality = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectQuality == null) {
        break missingId;
      }

      id = R.id.iv_bottom_separator;
      ImageView ivBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomSeparator == null) {
        break missingId;
      }

      id = R.id.iv_space_available;
      ImageView ivSpaceAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivSpaceAvailable == null) {
        break missingId;
      }

      id = R.id.iv_space_selected;
      ImageView ivSpaceSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSpaceSelected == null) {
        break missingId;
      }

      id = R.id.iv_space_used;
      ImageView ivSpaceUsed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpaceUsed == null) {
        break missingId;
      }

      id = R.id.ll_actions_buttons;
      LinearLayout llActionsButtons = ViewBindings.findChildViewById(rootView, id);
      if (llActionsButtons == null) {
        break missingId;
      }

      id = R.id.pb_select_downloads;
      ProgressBar pbSelectDownloads = ViewBindings.findChildViewById(rootView, id);
      if (pbSelectDownloads == null) {
        break missingId;
      }

      id = R.id.rl_my_downloads;
      RelativeLayout rlMyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rlMyDownloads == null) {
        break missingId;
      }

      id = R.id.rl_select_downloads;
      RelativeLayout rlSelectDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectDownloads == null) {
        break missingId;
      }

      id = R.id.rv_my_downloads;
      RecyclerView rvMyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDownloads == null) {
        break missingId;
      }

      id = R.id.tv_available_space;
      TextView tvAvailableSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSpace == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_selected_space;
      TextView tvSelectedSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSpace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded.
      return new FragmentSelectDownloadsBinding((RelativeLayout) rootView, btnCancel,
          btnCloseButton, btnDownload, btnSelectClearAll, btnSelectQuality, ivBottomSeparator,
          ivSpaceAvailable, ivSpaceSelected, ivSpaceUsed, llActionsButtons, pbSelectDownloads,
          rlMyDownloads, rlSelectDownloads, rvMyDownloads, tvAvailableSpace, tvHeader,
          tvSelectedSpace, tvTitle);
    }
    // Resolves the missing id to its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
