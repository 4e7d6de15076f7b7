/*
 * Bundles the views of a video player's control layout into one immutable value, so code that
 * shows, hides or updates the controls can pass a single object instead of many separate
 * references. It holds references only and adds no behavior beyond what a Kotlin data class
 * generates.
 */
package com.evtetec.media.controls

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.mediarouter.app.MediaRouteButton
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar

/**
 * Every property is nullable except castButtonView, so each view needs a null check before use,
 * while a cast button must be supplied at construction. All properties are val, so which views are
 * held is fixed, though the views themselves remain mutable. copy can replace one view and keep
 * the rest.
 */
data class ActiveVideoControlComposite(
    // Miscellaneous
    val parentContainer: ViewGroup?,
    val metadataTitleTextView: TextView?,
    val metadataTagsTextView: TextView?,
    val metadataContainerView: View?,
    val controlsParentView: View?,
    val loadingView: ProgressBar?,
    val errorContainerView: View?,
    val errorMessageTextView: TextView?,
    val errorCodeTextView: TextView?,
    val errorIcon: View?,
    val controlsBackground: View?,

    // Control View Containers
    val topControlViewsContainer: ViewGroup?,
    val playbackControlViewsContainer: ViewGroup?,
    val transportControlViewsContainer: ViewGroup?,

    // Top
    val exitControlView: View?,
    val playPauseImageView: ImageView?,

    // Transport
    val rewindView: View?,
    val fastForwardView: View?,

    // Bottom
    val adIndicatorView: View?,
    val captionView: View?,
    val snowmanView: View?,
    val snowmanCloseView: View?,
    val settingsView: View?,
    val settingsCloseView: View?,
    val nextEpisodeView: View?,
    val nextEpisodeCloseView: View?,
    val castButtonView: MediaRouteButton,
    val presentationImageView: ImageView?,
    val expandableTravelSeekBar: ExpandableTravelSeekBar?,

    // Misc
    val currentTimeTextView: TextView?,
    val remainingTimeTextView: TextView?,

    // Live Indicator
    val liveIndicator: ImageView?,
    val liveTextView: TextView?,

    // Replay control
    val replayControlViewsContainer: ViewGroup?,
    val replayIcon: ImageView?,

    // Thumbnails
    val thumbnailContainer: ViewGroup?,
    val thumbnailImage: ImageView?,
    val thumbnailFallBack: ImageView?,

    // Bookmark Controls
    val bookmarkContainer: View?,
    val bookmarkImageView: ImageView?,
    val bookmarkLoading: ProgressBar?,

    // Share Controls
    val shareVideoView: ImageView?
)
