/*
 * Maps the device configuration and the player's current state to one of sixteen
 * VideoPlayerControlLayout values. Form factor and orientation come from the device config and are
 * read once, while origin and display state are read from the state passed to each call. Any
 * combination outside those sixteen throws instead of returning a default.
 */
package com.evtetec.media.video.view

import com.evtetec.media.controls.player.PlayerDisplayState
import com.evtetec.media.video.config.VideoPlayerCurrentState
import com.evtetec.media.video.config.VideoPlayerDeviceConfig
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.media.video.view.VideoPlayerControlLayout.*
import org.jetbrains.anko.Orientation

class VideoFragmentLayoutFactory(
    private val videoPlayerDeviceConfig: VideoPlayerDeviceConfig
) {
    /**
     * Lazy, so orientation is read on first use and kept for the factory's lifetime; a later
     * change in the config is not seen by this instance.
     */
    private val landscape by lazy { videoPlayerDeviceConfig.orientation == Orientation.LANDSCAPE }
    private val portrait by lazy { videoPlayerDeviceConfig.orientation == Orientation.PORTRAIT }
    /**
     * handset and tablet are complements, so exactly one holds; portrait and landscape can both be
     * false for any other orientation value, which reaches the throwing else branch.
     */
    private val handset by lazy { !videoPlayerDeviceConfig.tablet }
    private val tablet by lazy { videoPlayerDeviceConfig.tablet }

    private fun isFullscreen(videoPlayerCurrentState: VideoPlayerCurrentState) =
        videoPlayerCurrentState.origin == VideoPlayerOrigin.FULLSCREEN

    /**
     * An origin that is neither FULLSCREEN nor EMBED fails both checks and ends in the exception.
     */
    private fun isEmbed(videoPlayerCurrentState: VideoPlayerCurrentState) =
        videoPlayerCurrentState.origin == VideoPlayerOrigin.EMBED

    /**
     * Any display state other than PRESENTATION counts as non-presentation.
     */
    private fun isPresentation(videoPlayerCurrentState: VideoPlayerCurrentState): Boolean =
        videoPlayerCurrentState.playerControlConfiguration.displayState == PlayerDisplayState.PRESENTATION

    /**
     * Each branch fixes all four facts, so the branches are mutually exclusive and their order
     * does not change the result. Example: a tablet in landscape with origin EMBED and a
     * non-presentation display state matches only the last branch,
     * TABLET_LANDSCAPE_EMBED_NON_PRESENTATION.
     */
    fun controlLayout(
        videoPlayerCurrentState: VideoPlayerCurrentState
    ): VideoPlayerControlLayout = when {
        // Configurations for Fullscreen layout
        handset && portrait && isFullscreen(videoPlayerCurrentState) &&
            isPresentation(videoPlayerCurrentState) ->
            HANDSET_PORTRAIT_FULLSCREEN_PRESENTATION

        handset && landscape && isFullscreen(videoPlayerCurrentState) &&
            isPresentation(videoPlayerCurrentState) ->
            HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION

        tablet && portrait && isFullscreen(videoPlayerCurrentState) &&
            isPresentation(videoPlayerCurrentState) ->
            TABLET_PORTRAIT_FULLSCREEN_PRESENTATION

        tablet && landscape && isFullscreen(videoPlayerCurrentState) &&
            isPresentation(videoPlayerCurrentState) ->
            TABLET_LANDSCAPE_FULLSCREEN_PRESENTATION

        // Same four device combinations as above, now for fullscreen without presentation.
        handset && portrait && isFullscreen(videoPlayerCurrentState) &&
            !isPresentation(videoPlayerCurrentState) ->
            HANDSET_PORTRAIT_FULLSCREEN_NON_PRESENTATION

        handset && landscape && isFullscreen(videoPlayerCurrentState) &&
            !isPresentation(videoPlayerCurrentState) ->
            HANDSET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION

        tablet && portrait && isFullscreen(videoPlayerCurrentState) &&
            !isPresentation(videoPlayerCurrentState) ->
            TABLET_PORTRAIT_FULLSCREEN_NON_PRESENTATION

        tablet && landscape && isFullscreen(videoPlayerCurrentState) &&
            !isPresentation(videoPlayerCurrentState) ->
            TABLET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION

        // Configurations for Embed layout
        handset && portrait && isEmbed(videoPlayerCurrentState) &&
            isPresentation(videoPlayerCurrentState) ->
            HANDSET_PORTRAIT_EMBED_PRESENTATION

        handset && landscape && isEmbed(videoPlayerCurrentState) &&
            isPresentation(videoPlayerCurrentState) ->
            HANDSET_LANDSCAPE_EMBED_PRESENTATION

        tablet && portrait && isEmbed(videoPlayerCurrentState) &&
            isPresentation(videoPlayerCurrentState) ->
            TABLET_PORTRAIT_EMBED_PRESENTATION

        tablet && landscape && isEmbed(videoPlayerCurrentState) &&
            isPresentation(videoPlayerCurrentState) ->
            TABLET_LANDSCAPE_EMBED_PRESENTATION

        // HANDSET_PORTRAIT_EMBED_NON_PRESENTATION is the layout for which the error controls
        // configurer hides the center message view.
        handset && portrait && isEmbed(videoPlayerCurrentState) &&
            !isPresentation(videoPlayerCurrentState) ->
            HANDSET_PORTRAIT_EMBED_NON_PRESENTATION

        handset && landscape && isEmbed(videoPlayerCurrentState) &&
            !isPresentation(videoPlayerCurrentState) ->
            HANDSET_LANDSCAPE_EMBED_NON_PRESENTATION

        tablet && portrait && isEmbed(videoPlayerCurrentState) &&
            !isPresentation(videoPlayerCurrentState) ->
            TABLET_PORTRAIT_EMBED_NON_PRESENTATION

        tablet && landscape && isEmbed(videoPlayerCurrentState) &&
            !isPresentation(videoPlayerCurrentState) ->
            TABLET_LANDSCAPE_EMBED_NON_PRESENTATION

        else -> throw IllegalArgumentException("Unable to determine video player layout")
    }
}
