/*
 * Chooses between a bottom-aligned and a center-aligned error panel for a player control layout
 * and returns that panel's views from a map built once from the fragment binding.
 */
package com.evtetec.media.video.view

import com.evtetec.extensions.gone
import com.evtetec.media.video.databinding.FragmentVideoPlayerBinding
import com.evtetec.media.video.view.ErrorControlStyle.*
import com.evtetec.media.video.view.VideoPlayerControlLayout.HANDSET_PORTRAIT_EMBED_NON_PRESENTATION
import java.util.EnumMap

class VideoFragmentErrorControlsConfigurer(
    private val fragmentVideoPlayerBinding: FragmentVideoPlayerBinding
) {

    /**
     * Holds one ErrorControlViews per style, built eagerly, so the lookup in
     * buildErrorControlViews always finds an entry.
     */
    private val errorControlMap = EnumMap<ErrorControlStyle, ErrorControlViews>(
        ErrorControlStyle::class.java
    ).apply {
        ErrorControlStyle.values().forEach { put(it, buildErrorControlView(it)) }
    }

    fun buildErrorControlViews(layout: VideoPlayerControlLayout): ErrorControlViews =
        chooseErrorControls(layout)
            .apply {
                // The center message view is hidden for this one layout whichever style was
                // chosen, and a returned center bundle still references that hidden view.
                if (layout == HANDSET_PORTRAIT_EMBED_NON_PRESENTATION) {
                    fragmentVideoPlayerBinding.errorControlsCenterAligned.errorMessageCenter.gone()
                }
            }
            .let(errorControlMap::getValue)

    /**
     * Only layouts whose isPortraitPresentation() is true get the bottom panel; every other layout
     * falls to the center one.
     */
    private fun chooseErrorControls(layout: VideoPlayerControlLayout) =
        if (layout.isPortraitPresentation()) BOTTOM_ALIGNED
        else CENTER_ALIGNED


    /**
     * Both branches read the same four parts, container, message, code and icon, each from its own
     * included layout.
     */
    private fun buildErrorControlView(style: ErrorControlStyle) =
        when (style) {
            CENTER_ALIGNED ->
                ErrorControlViews(
                    fragmentVideoPlayerBinding.errorControlsCenterAligned.root,
                    fragmentVideoPlayerBinding.errorControlsCenterAligned.errorMessageCenter,
                    fragmentVideoPlayerBinding.errorControlsCenterAligned.errorCodeCenter,
                    fragmentVideoPlayerBinding.errorControlsCenterAligned.errorIconCenter
                )
            BOTTOM_ALIGNED ->
                ErrorControlViews(
                    fragmentVideoPlayerBinding.errorControlsBottomAligned.root,
                    fragmentVideoPlayerBinding.errorControlsBottomAligned.errorMessageBottom,
                    fragmentVideoPlayerBinding.errorControlsBottomAligned.errorCodeBottom,
                    fragmentVideoPlayerBinding.errorControlsBottomAligned.errorIconBottom
                )
        }
}
