/*
 * Wraps the views of the fragment_downloading_queue layout in typed, final fields so callers can
 * skip their own findViewById calls. Both inflate overloads build the view tree and pass its root
 * to bind. bind looks up each of the 22 child views by ID and either builds the binding through
 * the private constructor or throws naming the first view it could not find. The binding has no
 * mutable state, and getRoot returns the inflated root for the fragment to display.
 */
package com.valroto.foxfast.universal.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valroto.foxfast.universal.R;

/**
 * Instances come only from bind, so every public field is non-null once a caller holds a binding.
 */
public final class FragmentDownloadingQueueBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCloseButton;

  @NonNull
  public final Button btnDeleteCurrentlyDownloading;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnRemoveAll;

  @NonNull
  public final ImageView ivCurrentlyDownloadingBottomSeparator;

  @NonNull
  public final ImageView ivDownloadingBottomSeparator;

  @NonNull
  public final ImageView ivQueuedBottomSeparator;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * Kept as a plain View because bind looks it up as View, so only View methods are available
   * without a cast.
   */
  @NonNull
  public final View loadingView1;

  @NonNull
  public final ProgressBar pbDownloadingTitle;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final RelativeLayout rlCurrentlyDownloadingTitle;

  @NonNull
  public final RecyclerView rvMyQueue;

  @NonNull
  public final TextView textViewLoading;

  @NonNull
  public final TextView tvDownloadingPrimary;

  @NonNull
  public final TextView tvDownloadingSecondary;

  @NonNull
  public final TextView tvDownloadingSnipe;

  @NonNull
  public final TextView tvDownloadingVersion;

  @NonNull
  public final TextView tvPausedDownloads;

  @NonNull
  public final TextView tvPercent;

  @NonNull
  public final TextView tvQueued;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and only a field copier, so all ID checks happen in bind before any instance exists.
   */
  private FragmentDownloadingQueueBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCloseButton, @NonNull Button btnDeleteCurrentlyDownloading,
      @NonNull Button btnPause, @NonNull Button btnRemoveAll,
      @NonNull ImageView ivCurrentlyDownloadingBottomSeparator,
      @NonNull ImageView ivDownloadingBottomSeparator, @NonNull ImageView ivQueuedBottomSeparator,
      @NonNull FrameLayout loadingView, @NonNull View loadingView1,
      @NonNull ProgressBar pbDownloadingTitle, @NonNull ProgressBar progressBarMain,
      @NonNull RelativeLayout rlCurrentlyDownloadingTitle, @NonNull RecyclerView rvMyQueue,
      @NonNull TextView textViewLoading, @NonNull TextView tvDownloadingPrimary,
      @NonNull TextView tvDownloadingSecondary, @NonNull TextView tvDownloadingSnipe,
      @NonNull TextView tvDownloadingVersion, @NonNull TextView tvPausedDownloads,
      @NonNull TextView tvPercent, @NonNull TextView tvQueued, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCloseButton = btnCloseButton;
    this.btnDeleteCurrentlyDownloading = btnDeleteCurrentlyDownloading;
    this.btnPause = btnPause;
    this.btnRemoveAll = btnRemoveAll;
    this.ivCurrentlyDownloadingBottomSeparator = ivCurrentlyDownloadingBottomSeparator;
    this.ivDownloadingBottomSeparator = ivDownloadingBottomSeparator;
    this.ivQueuedBottomSeparator = ivQueuedBottomSeparator;
    this.loadingView = loadingView;
    this.loadingView1 = loadingView1;
    this.pbDownloadingTitle = pbDownloadingTitle;
    this.progressBarMain = progressBarMain;
    this.rlCurrentlyDownloadingTitle = rlCurrentlyDownloadingTitle;
    this.rvMyQueue = rvMyQueue;
    this.textViewLoading = textViewLoading;
    this.tvDownloadingPrimary = tvDownloadingPrimary;
    this.tvDownloadingSecondary = tvDownloadingSecondary;
    this.tvDownloadingSnipe = tvDownloadingSnipe;
    this.tvDownloadingVersion = tvDownloadingVersion;
    this.tvPausedDownloads = tvPausedDownloads;
    this.tvPercent = tvPercent;
    this.tvQueued = tvQueued;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root that bind received, which a fragment would return from onCreateView.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentDownloadingQueueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadingQueueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given, so the parent only
    // supplies layout params here; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_downloading_queue, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      // The view is added before bind runs, so a missing ID still throws after the root has been
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadingQueueBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names exactly the lookup that
    // failed.
    int id;
    // Each null lookup breaks out of this labelled block and skips the constructor call, landing
    // on the throw below; success returns from inside the block.
    missingId: {
      id = R.id.btn_close_button;
      // Lookups run in this fixed order and stop at the first null, so only the first missing view
      // is reported even when several are absent.
      Button btnCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseButton == null) {
        break missingId;
      }

      id = R.id.btn_delete_currently_downloading;
      Button btnDeleteCurrentlyDownloading = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCurrentlyDownloading == null) {
        break missingId;
      }

      id = R.id.btn_pause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btn_remove_all;
      Button btnRemoveAll = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAll == null) {
        break missingId;
      }

      id = R.id.iv_currently_downloading_bottom_separator;
      ImageView ivCurrentlyDownloadingBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentlyDownloadingBottomSeparator == null) {
        break missingId;
      }

      id = R.id.iv_downloading_bottom_separator;
      ImageView ivDownloadingBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadingBottomSeparator == null) {
        break missingId;
      }

      id = R.id.iv_queued_bottom_separator;
      ImageView ivQueuedBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (ivQueuedBottomSeparator == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loading_view_1;
      // Looked up as View rather than a subclass, so any view type with this ID passes the check.
      View loadingView1 = ViewBindings.findChildViewById(rootView, id);
      if (loadingView1 == null) {
        break missingId;
      }

      id = R.id.pb_downloading_title;
      ProgressBar pbDownloadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadingTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar_main;
      ProgressBar progressBarMain = ViewBindings.findChildViewById(rootView, id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.rl_currently_downloading_title;
      RelativeLayout rlCurrentlyDownloadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlCurrentlyDownloadingTitle == null) {
        break missingId;
      }

      id = R.id.rv_my_queue;
      RecyclerView rvMyQueue = ViewBindings.findChildViewById(rootView, id);
      if (rvMyQueue == null) {
        break missingId;
      }

      id = R.id.text_view_loading;
      TextView textViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (textViewLoading == null) {
        break missingId;
      }

      id = R.id.tv_downloading_primary;
      TextView tvDownloadingPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingPrimary == null) {
        break missingId;
      }

      id = R.id.tv_downloading_secondary;
      TextView tvDownloadingSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingSecondary == null) {
        break missingId;
      }

      id = R.id.tv_downloading_snipe;
      TextView tvDownloadingSnipe = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingSnipe == null) {
        break missingId;
      }

      id = R.id.tv_downloading_version;
      TextView tvDownloadingVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingVersion == null) {
        break missingId;
      }

      id = R.id.tv_paused_downloads;
      TextView tvPausedDownloads = ViewBindings.findChildViewById(rootView, id);
      if (tvPausedDownloads == null) {
        break missingId;
      }

      id = R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }

      id = R.id.tv_queued;
      TextView tvQueued = ViewBindings.findChildViewById(rootView, id);
      if (tvQueued == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must really be a RelativeLayout, otherwise this cast throws ClassCastException
      // after all 22 lookups have succeeded.
      return new FragmentDownloadingQueueBinding((RelativeLayout) rootView, btnCloseButton,
          btnDeleteCurrentlyDownloading, btnPause, btnRemoveAll,
          ivCurrentlyDownloadingBottomSeparator, ivDownloadingBottomSeparator,
          ivQueuedBottomSeparator, loadingView, loadingView1, pbDownloadingTitle, progressBarMain,
          rlCurrentlyDownloadingTitle, rvMyQueue, textViewLoading, tvDownloadingPrimary,
          tvDownloadingSecondary, tvDownloadingSnipe, tvDownloadingVersion, tvPausedDownloads,
          tvPercent, tvQueued, tvTitle);
    }
    // Converts the numeric ID into its full resource name, e.g. if btn_pause is absent, the first
    // two lookups pass, id holds R.id.btn_pause, and the message ends with that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resource name, rather than returning null,
    // so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
