/*
 * Wraps the fragment_my_downloads layout in a binding object that holds typed references to its
 * views. inflate builds the view tree and hands its root to bind. bind looks up each child view by
 * ID and passes them all to the private constructor, so a caller only ever receives a binding
 * whose required views were all found. Lookups run in a fixed order and throw on the first
 * required view that is missing. rl_filter is the one optional view and may be null. Every field
 * is final and set once, so the binding never looks at the tree again after construction.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

/**
 * Holds the FrameLayout root plus seventeen child views, sixteen of them required; the references
 * are fixed at construction and reflect the tree that was passed to bind.
 */
public final class FragmentMyDownloadsBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns the same object that was passed to
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnDownloadsInProgress;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnRemoveAll;

  @NonNull
  public final ImageView ivSpaceAvailable;

  @NonNull
  public final ImageView ivSpaceUsed;

  @NonNull
  public final RelativeLayout noDownloadsLayout;

  @NonNull
  public final RelativeLayout removeAll;

  @NonNull
  public final RelativeLayout rlAvailableSpace;

  /**
   * The only nullable field: it is null when the inflated tree has no rl_filter view, so every
   * caller must check it before use.
   */
  @Nullable
  public final RelativeLayout rlFilter;

  @NonNull
  public final RelativeLayout rlMyDownloads;

  @NonNull
  public final RelativeLayout rlMyDownloadsTopBar;

  @NonNull
  public final RecyclerView rvMyDownloads;

  @NonNull
  public final SearchView searchviewOffline;

  @NonNull
  public final TextView tvAvailableSpace;

  @NonNull
  public final TextView tvMyDownloads;

  @NonNull
  public final TextView tvMyDownloadsEmpty;

  @NonNull
  public final TextView tvOfflineMessage;

  /**
   * Private, so bind is the only way to build an instance, and every instance has passed bind's
   * required-view checks.
   */
  private FragmentMyDownloadsBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnDownloadsInProgress, @NonNull Button btnEdit, @NonNull Button btnRemoveAll,
      @NonNull ImageView ivSpaceAvailable, @NonNull ImageView ivSpaceUsed,
      @NonNull RelativeLayout noDownloadsLayout, @NonNull RelativeLayout removeAll,
      @NonNull RelativeLayout rlAvailableSpace, @Nullable RelativeLayout rlFilter,
      @NonNull RelativeLayout rlMyDownloads, @NonNull RelativeLayout rlMyDownloadsTopBar,
      @NonNull RecyclerView rvMyDownloads, @NonNull SearchView searchviewOffline,
      @NonNull TextView tvAvailableSpace, @NonNull TextView tvMyDownloads,
      @NonNull TextView tvMyDownloadsEmpty, @NonNull TextView tvOfflineMessage) {
    this.rootView = rootView;
    this.btnDownloadsInProgress = btnDownloadsInProgress;
    this.btnEdit = btnEdit;
    this.btnRemoveAll = btnRemoveAll;
    this.ivSpaceAvailable = ivSpaceAvailable;
    this.ivSpaceUsed = ivSpaceUsed;
    this.noDownloadsLayout = noDownloadsLayout;
    this.removeAll = removeAll;
    this.rlAvailableSpace = rlAvailableSpace;
    this.rlFilter = rlFilter;
    this.rlMyDownloads = rlMyDownloads;
    this.rlMyDownloadsTopBar = rlMyDownloadsTopBar;
    this.rvMyDownloads = rvMyDownloads;
    this.searchviewOffline = searchviewOffline;
    this.tvAvailableSpace = tvAvailableSpace;
    this.tvMyDownloads = tvMyDownloads;
    this.tvMyDownloadsEmpty = tvMyDownloadsEmpty;
    this.tvOfflineMessage = tvOfflineMessage;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get the concrete root type
   * without casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against any container, and the
   * view stays unattached.
   */
  @NonNull
  public static FragmentMyDownloadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static FragmentMyDownloadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so the inflater can build the root's layout parameters from
    // it; attachment is left to the next step.
    View root = inflater.inflate(R.layout.fragment_my_downloads, parent, false);
    if (attachToParent) {
      // Attaching after inflation gives the same result as attach-to-root inflation, while still
      // handing bind the layout's own root rather than the parent.
      parent.addView(root);
    }
    // Throws NullPointerException if the inflated layout lacks any required view.
    return bind(root);
  }

  @NonNull
  public static FragmentMyDownloadsBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each step stores the ID in id before the lookup, so any break leaves id holding the missing
    // view's ID for the message built below.
    missingId: {
      id = R.id.btn_downloads_in_progress;
      Button btnDownloadsInProgress = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadsInProgress == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_remove_all;
      Button btnRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAll == null) {
        break missingId;
      }

      id = R.id.iv_space_available;
      ImageView ivSpaceAvailable = ViewBindings.findChildViewById(rootView, id);
      if (ivSpaceAvailable == null) {
        break missingId;
      }

      id = R.id.iv_space_used;
      ImageView ivSpaceUsed = ViewBindings.findChildViewById(rootView, id);
      if (ivSpaceUsed == null) {
        break missingId;
      }

      id = R.id.no_downloads_layout;
      RelativeLayout noDownloadsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDownloadsLayout == null) {
        break missingId;
      }

      id = R.id.remove_all;
      RelativeLayout removeAll = ViewBindings.findChildViewById(rootView, id);
      if (removeAll == null) {
        break missingId;
      }

      id = R.id.rl_available_space;
      RelativeLayout rlAvailableSpace = ViewBindings.findChildViewById(rootView, id);
      if (rlAvailableSpace == null) {
        break missingId;
      }

      // Optional lookup: id is not updated and there is no break, so a missing rl_filter just
      // leaves rlFilter null.
      RelativeLayout rlFilter = ViewBindings.findChildViewById(rootView, R.id.rl_filter);

      id = R.id.rl_my_downloads;
      RelativeLayout rlMyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rlMyDownloads == null) {
        break missingId;
      }

      id = R.id.rl_my_downloads_top_bar;
      RelativeLayout rlMyDownloadsTopBar = ViewBindings.findChildViewById(rootView, id);
      if (rlMyDownloadsTopBar == null) {
        break missingId;
      }

      id = R.id.rv_my_downloads;
      RecyclerView rvMyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDownloads == null) {
        break missingId;
      }

      id = R.id.searchview_offline;
      SearchView searchviewOffline = ViewBindings.findChildViewById(rootView, id);
      if (searchviewOffline == null) {
        break missingId;
      }

      id = R.id.tv_available_space;
      TextView tvAvailableSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSpace == null) {
        break missingId;
      }

      id = R.id.tv_my_downloads;
      TextView tvMyDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDownloads == null) {
        break missingId;
      }

      id = R.id.tv_my_downloads_empty;
      TextView tvMyDownloadsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDownloadsEmpty == null) {
        break missingId;
      }

      id = R.id.tv_offline_message;
      TextView tvOfflineMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflineMessage == null) {
        break missingId;
      }

      // Reached only when all sixteen required lookups succeed; the cast throws ClassCastException
      // if the root is not a FrameLayout.
      return new FragmentMyDownloadsBinding((FrameLayout) rootView, btnDownloadsInProgress, btnEdit,
          btnRemoveAll, ivSpaceAvailable, ivSpaceUsed, noDownloadsLayout, removeAll,
          rlAvailableSpace, rlFilter, rlMyDownloads, rlMyDownloadsTopBar, rvMyDownloads,
          searchviewOffline, tvAvailableSpace, tvMyDownloads, tvMyDownloadsEmpty,
          tvOfflineMessage);
    }
    // Turns the numeric ID into a readable package:id/entry name. For example, if
    // btn_downloads_in_progress is present but btn_edit is missing, the lookup breaks at btn_edit
    // and the message names it, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
