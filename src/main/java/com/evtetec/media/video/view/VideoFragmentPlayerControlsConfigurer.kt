package com.evtetec.media.video.view

import android.content.res.Resources

import com.evtetec.media.controls.ActiveVideoControlComposite
import com.evtetec.media.video.config.VideoPlayerCurrentState
import com.evtetec.media.video.config.VideoPlayerDeviceConfig
import com.evtetec.media.video.config.VideoPlayerPrismConfig
import com.evtetec.media.video.controls.VideoPlayerControlsConfigurer
import com.evtetec.media.video.databinding.FragmentVideoPlayerBinding

/**
 * Used to initialize the video player controls.
 * Generates the [ActiveVideoControlComposite] holder object with the views built for the current layout.
 *
 * @property fragmentVideoPlayerBinding The generated class based on the fragment_video_player.xml layout. Contains all the views in the video player.
 * @property videoPlayerDeviceConfig Device-specific configuration used to compute the layout for the given combination of device/screen/presentation.
 * @property videoPlayerPrismConfig Configuration for player features determined by the Prism configuration
 * @property resources used to look up dimension resources for scaling specific Views.
 * @property layoutFactory build a [VideoPlayerControlLayout] based on a combination of device/screen/presentation.
 * @property transportControlsConfigurer builds the transport controls views (seek bar, position and duration text)
 * @property contentMetadataConfigurer sets the contents of the content metadata container (metadata, share button, bookmark)
 * @property topControlsConfigurer sets the padding and constraints for the top controls
 * @property errorControlsConfigurer sets the layout of the error controls (shown when a player error occurs)
 */
class VideoFragmentPlayerControlsConfigurer(
    private val fragmentVideoPlayerBinding: FragmentVideoPlayerBinding,
    videoPlayerDeviceConfig: VideoPlayerDeviceConfig,
    videoPlayerPrismConfig: VideoPlayerPrismConfig,
    resources: Resources
) : VideoPlayerControlsConfigurer {

    /**
     * All sub-configurers are built once per instance and share one binding. Every build call
     * therefore mutates the same views rather than creating new ones.
     */
    private val layoutFactory = VideoFragmentLayoutFactory(videoPlayerDeviceConfig)
    private val transportControlsConfigurer = VideoFragmentTransportControlsConfigurer(
        fragmentVideoPlayerBinding
    )
    private val contentMetadataConfigurer = VideoFragmentContentMetadataConfigurer(
        fragmentVideoPlayerBinding
    )
    /**
     * Its constructor resolves every padding dimension from resources up front.
     */
    private val topControlsConfigurer = VideoFragmentTopControlsConfigurer(
        fragmentVideoPlayerBinding,
        videoPlayerPrismConfig.fullScreenPresentationModeOnly,
        resources,
    )
    private val errorControlsConfigurer = VideoFragmentErrorControlsConfigurer(
        fragmentVideoPlayerBinding,
    )

    /**
     * Gets the control layout for the current player state.
     * Lays out any controls that have a different position based on the layout.
     *
     * @param videoPlayerCurrentState the current state of the player. This is used lay out the top controls and retrieve the view
     * for the seek bar.
     * @return [ActiveVideoControlComposite] containing the video player views to bind data to.
     */
    override fun buildVideoControlViews(videoPlayerCurrentState: VideoPlayerCurrentState): ActiveVideoControlComposite {
        // The layout is resolved first because the metadata, top and error configurers all depend
        // on it. Transport controls do not depend on the layout.
        val layout = layoutFactory.controlLayout(videoPlayerCurrentState)
        val transportViews = transportControlsConfigurer.buildTransportControlViews()
        val contentMetadataViews = contentMetadataConfigurer.buildContentMetadataViews(layout)
        // Only the top controls take the state flags. Settings and snowman views come back null
        // when playerActive is false.
        val topControlViews = topControlsConfigurer.buildTopControlViews(
            layout,
            videoPlayerCurrentState.playerActive,
            videoPlayerCurrentState.settingsButtonVisible,
            videoPlayerCurrentState.video
        )
        // Error controls are laid out per layout, like metadata and top controls.
        val errorControlViews = errorControlsConfigurer.buildErrorControlViews(layout)
        // These views are read straight from the binding and do not depend on the layout.
        val settingsCloseButton = fragmentVideoPlayerBinding.settingsLayout.closeButton
        val snowmanCloseButton = fragmentVideoPlayerBinding.snowmanLayout.closeButton
        val nextEpisodeView = fragmentVideoPlayerBinding.nextEpisodeLayout.nextEpisodeView
        val nextEpisodeCloseButton = fragmentVideoPlayerBinding.nextEpisodeLayout.closeButton
        val mediaRouteButton = fragmentVideoPlayerBinding.topControls.experienceControls.mediaRouteButton

        // Arguments are positional and must follow the ActiveVideoControlComposite constructor
        // order exactly. Swapping two arguments of the same type would still compile but bind the
        // wrong view.
        return ActiveVideoControlComposite(
            fragmentVideoPlayerBinding.videoPlayerContainer,
            contentMetadataViews.titleTextView,
            contentMetadataViews.tagsTextView,
            contentMetadataViews.container,
            fragmentVideoPlayerBinding.videoPlayerContainer,
            fragmentVideoPlayerBinding.loadingControls,
            errorControlViews.container,
            errorControlViews.errorMessageTextView,
            errorControlViews.errorCodeTextView,
            errorControlViews.errorIcon,
            fragmentVideoPlayerBinding.playbackControls.controlsBackground,
            topControlViews.container,
            fragmentVideoPlayerBinding.playbackControls.root,
            transportViews.container,
            topControlViews.exitView,
            fragmentVideoPlayerBinding.playbackControls.videoPlayerPlayPause,
            fragmentVideoPlayerBinding.playbackControls.videoPlayerRewind,
            fragmentVideoPlayerBinding.playbackControls.videoPlayerFastForward,
            topControlViews.adIndicatorView,
            topControlViews.captionView,
            topControlViews.snowmanView,
            snowmanCloseButton,
            topControlViews.settingsView,
            settingsCloseButton,
            nextEpisodeView,
            nextEpisodeCloseButton,
            mediaRouteButton,
            topControlViews.presentationImageView,
            transportViews.seekBar,
            transportViews.positionTextView,
            transportViews.durationTextView,
            transportViews.liveIndicator,
            transportViews.liveText,
            fragmentVideoPlayerBinding.replayControls.root,
            fragmentVideoPlayerBinding.replayControls.videoPlayerReplayIcon,
            fragmentVideoPlayerBinding.thumbnail.root,
            fragmentVideoPlayerBinding.thumbnail.videoThumbnail,
            fragmentVideoPlayerBinding.thumbnail.videoThumbnailPlaceholder,
            contentMetadataViews.bookmarkContainer,
            contentMetadataViews.bookmarkImageView,
            contentMetadataViews.bookmarkLoading,
            contentMetadataViews.shareVideoView
        )
    }
}
