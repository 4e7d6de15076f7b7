/*
 * Holds typed references to the views of the fragment_video_player layout, so callers need not
 * look them up by id. inflate creates the view tree from that layout and passes its root to bind.
 * bind finds each required view under the root, wraps included sub-layouts in their own binding
 * objects, and builds a single instance from the results. Every field is final and set once in the
 * private constructor. If any required view is absent, bind throws a NullPointerException that
 * names the resource id, instead of returning a partly filled binding.
 */
package com.evtetec.media.video.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evtetec.common.databinding.MeteringToastViewBinding;
import com.evtetec.media.video.R;
import com.google.android.exoplayer2.ui.SubtitleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Fields typed as other binding classes wrap included sub-layouts. The views inside those
   * sub-layouts are reached through the nested bindings, not through fields of this class.
   */
  @NonNull
  public final PlayerControlsContentMetadataFloatingBottomBinding contentMetadataFloatingBottom;

  @NonNull
  public final PlayerControlsErrorBottomAlignedBinding errorControlsBottomAligned;

  @NonNull
  public final PlayerControlsErrorCenterAlignedBinding errorControlsCenterAligned;

  @NonNull
  public final Guideline leftVerticalGuideline;

  @NonNull
  public final CircularProgressIndicator loadingControls;

  @NonNull
  public final MaterialCardView meteringCard;

  @NonNull
  public final MeteringToastViewBinding meteringToastView;

  @NonNull
  public final NextEpisodeLayoutBinding nextEpisodeLayout;

  @NonNull
  public final PlayerControlsPlaybackBinding playbackControls;

  @NonNull
  public final PlayerControlsReplayBinding replayControls;

  @NonNull
  public final Guideline rightVerticalGuideline;

  @NonNull
  public final TextView securityOverlay;

  @NonNull
  public final SettingsLayoutBinding settingsLayout;

  @NonNull
  public final SnowmanLayoutBinding snowmanLayout;

  @NonNull
  public final SubtitleView subtitleView;

  @NonNull
  public final PlayerControlsThumbnailBinding thumbnail;

  @NonNull
  public final PlayerControlsTopBinding topControls;

  @NonNull
  public final PlayerControlsTransportBinding transportControls;

  /**
   * Refers to the same object as rootView. bind assigns the cast root to this field instead of
   * looking it up, so this view is never reported as missing.
   */
  @NonNull
  public final ConstraintLayout videoPlayerContainer;

  @NonNull
  public final SurfaceView videoPlayerSurface;

  private FragmentVideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier bottomBarrier,
      @NonNull PlayerControlsContentMetadataFloatingBottomBinding contentMetadataFloatingBottom,
      @NonNull PlayerControlsErrorBottomAlignedBinding errorControlsBottomAligned,
      @NonNull PlayerControlsErrorCenterAlignedBinding errorControlsCenterAligned,
      @NonNull Guideline leftVerticalGuideline,
      @NonNull CircularProgressIndicator loadingControls, @NonNull MaterialCardView meteringCard,
      @NonNull MeteringToastViewBinding meteringToastView,
      @NonNull NextEpisodeLayoutBinding nextEpisodeLayout,
      @NonNull PlayerControlsPlaybackBinding playbackControls,
      @NonNull PlayerControlsReplayBinding replayControls,
      @NonNull Guideline rightVerticalGuideline, @NonNull TextView securityOverlay,
      @NonNull SettingsLayoutBinding settingsLayout, @NonNull SnowmanLayoutBinding snowmanLayout,
      @NonNull SubtitleView subtitleView, @NonNull PlayerControlsThumbnailBinding thumbnail,
      @NonNull PlayerControlsTopBinding topControls,
      @NonNull PlayerControlsTransportBinding transportControls,
      @NonNull ConstraintLayout videoPlayerContainer, @NonNull SurfaceView videoPlayerSurface) {
    // The constructor is private, so instances come only from bind, which has already checked that
    // every view argument was found.
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.contentMetadataFloatingBottom = contentMetadataFloatingBottom;
    this.errorControlsBottomAligned = errorControlsBottomAligned;
    this.errorControlsCenterAligned = errorControlsCenterAligned;
    this.leftVerticalGuideline = leftVerticalGuideline;
    this.loadingControls = loadingControls;
    this.meteringCard = meteringCard;
    this.meteringToastView = meteringToastView;
    this.nextEpisodeLayout = nextEpisodeLayout;
    this.playbackControls = playbackControls;
    this.replayControls = replayControls;
    this.rightVerticalGuideline = rightVerticalGuideline;
    this.securityOverlay = securityOverlay;
    this.settingsLayout = settingsLayout;
    this.snowmanLayout = snowmanLayout;
    this.subtitleView = subtitleView;
    this.thumbnail = thumbnail;
    this.topControls = topControls;
    this.transportControls = transportControls;
    this.videoPlayerContainer = videoPlayerContainer;
    this.videoPlayerSurface = videoPlayerSurface;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no layout parameters from a container and
    // is not attached anywhere. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so a non-null parent only supplies layout
    // parameters. Attaching is done by the explicit addView below. When attachToParent is true the
    // parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind then runs on the new root, so inflate fails in the same way bind does when the layout
    // lacks a required id.
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up. After a break it is therefore exactly the id
    // of the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code after it, while the
    // success path returns from inside, so the throw below runs only on failure. Lookups follow a
    // fixed order and stop at the first missing view; ids after it are never checked.
    missingId: {
      id = R.id.bottomBarrier;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // returning null when no view has this id. If a view with this id exists but has another
      // type, the assignment to the declared type throws ClassCastException.
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.contentMetadataFloatingBottom;
      View contentMetadataFloatingBottom = ViewBindings.findChildViewById(rootView, id);
      if (contentMetadataFloatingBottom == null) {
        break missingId;
      }
      // An included layout is first found as a plain View and then handed to its own binding
      // class's bind, which resolves the views inside that sub-layout.
      PlayerControlsContentMetadataFloatingBottomBinding binding_contentMetadataFloatingBottom = PlayerControlsContentMetadataFloatingBottomBinding.bind(contentMetadataFloatingBottom);

      id = R.id.errorControlsBottomAligned;
      View errorControlsBottomAligned = ViewBindings.findChildViewById(rootView, id);
      if (errorControlsBottomAligned == null) {
        break missingId;
      }
      PlayerControlsErrorBottomAlignedBinding binding_errorControlsBottomAligned = PlayerControlsErrorBottomAlignedBinding.bind(errorControlsBottomAligned);

      id = R.id.errorControlsCenterAligned;
      View errorControlsCenterAligned = ViewBindings.findChildViewById(rootView, id);
      if (errorControlsCenterAligned == null) {
        break missingId;
      }
      PlayerControlsErrorCenterAlignedBinding binding_errorControlsCenterAligned = PlayerControlsErrorCenterAlignedBinding.bind(errorControlsCenterAligned);

      id = R.id.leftVerticalGuideline;
      Guideline leftVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.loadingControls;
      CircularProgressIndicator loadingControls = ViewBindings.findChildViewById(rootView, id);
      if (loadingControls == null) {
        break missingId;
      }

      id = R.id.meteringCard;
      MaterialCardView meteringCard = ViewBindings.findChildViewById(rootView, id);
      if (meteringCard == null) {
        break missingId;
      }

      id = R.id.meteringToastView;
      View meteringToastView = ViewBindings.findChildViewById(rootView, id);
      if (meteringToastView == null) {
        break missingId;
      }
      MeteringToastViewBinding binding_meteringToastView = MeteringToastViewBinding.bind(meteringToastView);

      id = R.id.nextEpisodeLayout;
      View nextEpisodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (nextEpisodeLayout == null) {
        break missingId;
      }
      NextEpisodeLayoutBinding binding_nextEpisodeLayout = NextEpisodeLayoutBinding.bind(nextEpisodeLayout);

      id = R.id.playbackControls;
      View playbackControls = ViewBindings.findChildViewById(rootView, id);
      if (playbackControls == null) {
        break missingId;
      }
      PlayerControlsPlaybackBinding binding_playbackControls = PlayerControlsPlaybackBinding.bind(playbackControls);

      id = R.id.replayControls;
      View replayControls = ViewBindings.findChildViewById(rootView, id);
      if (replayControls == null) {
        break missingId;
      }
      PlayerControlsReplayBinding binding_replayControls = PlayerControlsReplayBinding.bind(replayControls);

      id = R.id.rightVerticalGuideline;
      Guideline rightVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.securityOverlay;
      TextView securityOverlay = ViewBindings.findChildViewById(rootView, id);
      if (securityOverlay == null) {
        break missingId;
      }

      id = R.id.settingsLayout;
      View settingsLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLayout == null) {
        break missingId;
      }
      SettingsLayoutBinding binding_settingsLayout = SettingsLayoutBinding.bind(settingsLayout);

      id = R.id.snowmanLayout;
      View snowmanLayout = ViewBindings.findChildViewById(rootView, id);
      if (snowmanLayout == null) {
        break missingId;
      }
      SnowmanLayoutBinding binding_snowmanLayout = SnowmanLayoutBinding.bind(snowmanLayout);

      id = R.id.subtitleView;
      SubtitleView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      View thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }
      PlayerControlsThumbnailBinding binding_thumbnail = PlayerControlsThumbnailBinding.bind(thumbnail);

      id = R.id.topControls;
      View topControls = ViewBindings.findChildViewById(rootView, id);
      if (topControls == null) {
        break missingId;
      }
      PlayerControlsTopBinding binding_topControls = PlayerControlsTopBinding.bind(topControls);

      id = R.id.transportControls;
      View transportControls = ViewBindings.findChildViewById(rootView, id);
      if (transportControls == null) {
        break missingId;
      }
      PlayerControlsTransportBinding binding_transportControls = PlayerControlsTransportBinding.bind(transportControls);

      // No lookup happens here: the container is the root itself, cast to ConstraintLayout. A root
      // of any other type throws ClassCastException at this cast, before the surface lookup runs.
      ConstraintLayout videoPlayerContainer = (ConstraintLayout) rootView;

      id = R.id.videoPlayerSurface;
      SurfaceView videoPlayerSurface = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerSurface == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several parameters share a type,
      // such as the two Guidelines and the two ConstraintLayouts, so swapping a pair still
      // compiles but binds the wrong views.
      return new FragmentVideoPlayerBinding((ConstraintLayout) rootView, bottomBarrier,
          binding_contentMetadataFloatingBottom, binding_errorControlsBottomAligned,
          binding_errorControlsCenterAligned, leftVerticalGuideline, loadingControls, meteringCard,
          binding_meteringToastView, binding_nextEpisodeLayout, binding_playbackControls,
          binding_replayControls, rightVerticalGuideline, securityOverlay, binding_settingsLayout,
          binding_snowmanLayout, subtitleView, binding_thumbnail, binding_topControls,
          binding_transportControls, videoPlayerContainer, videoPlayerSurface);
    }
    // getResourceName turns the failing id into its full resource name. For example, a missing
    // meteringCard yields a name ending in "id/meteringCard", which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
