package com.evtetec.media.video.view

import com.evtetec.media.video.databinding.FragmentVideoPlayerBinding

/**
 * Used to collect the transport controls within the player.
 * Returns a [TransportViews] that will be used to update the transport controls with current values.
 *
 * @property fragmentVideoPlayerBinding The generated class based on the fragment_video_player.xml layout. Contains all the views in the video player.
 */
class VideoFragmentTransportControlsConfigurer(
    private val fragmentVideoPlayerBinding: FragmentVideoPlayerBinding
) {

    /**
     * Collect the views of the transport controls.
     *
     * @return [TransportViews] containing the container view and the content specific views for binding
     */
    fun buildTransportControlViews(): TransportViews {
        val binding = fragmentVideoPlayerBinding.transportControls
        // This is a plain lookup with no layout-dependent changes. It takes no layout and returns
        // the same views on every call.
        return TransportViews(
            container = binding.root,
            seekBar = binding.transportSeekBar,
            positionTextView = binding.transportPosition,
            durationTextView = binding.transportDuration,
            liveIndicator = binding.transportLiveIndicator,
            liveText = binding.transportLiveText,
        )
    }
}
