package com.evtetec.media.video.view

import android.content.res.Resources

import androidx.constraintlayout.widget.ConstraintSet

import com.evtetec.media.video.R
import com.evtetec.media.video.databinding.FragmentVideoPlayerBinding
import com.evtetec.media.video.databinding.PlayerControlsTopBinding

import java.util.EnumMap

/**
 * Used to configure the top controls within the player based on a given [VideoPlayerControlLayout].
 * Sets the padding based on [TopControlStyle] and sets the constraints based on whether the layout is in wide mode.
 * Returns a [TopControlViews] that will be used to update the top controls with current values.
 *
 * @property fragmentVideoPlayerBinding The generated class based on the fragment_video_player.xml layout. Contains all the views in the video player.
 * @property presentationModeOnly is the player configured for fullscreen presentation mode only?
 */
class VideoFragmentTopControlsConfigurer(
    private val fragmentVideoPlayerBinding: FragmentVideoPlayerBinding,
    private val presentationModeOnly: Boolean,
    private val resources: Resources
) {

    /**
     * Padding sets for every TopControlStyle are resolved once, at construction. Because every
     * enum value gets an entry, the getValue lookup in buildTopControlViews cannot throw.
     */
    private val topControlMap: EnumMap<TopControlStyle, TopControlsPaddingSet> =
        EnumMap<TopControlStyle, TopControlsPaddingSet>(TopControlStyle::class.java).apply {
            TopControlStyle.values().forEach { topControlStyle ->
                this[topControlStyle] = buildTopControlPaddingSet(topControlStyle)
            }
        }

    /**
     * Configure the view padding and the ConstraintLayout for the top controls based on the [layout].
     *
     * @param layout The [VideoPlayerControlLayout] being used by the player
     * @param playerActive is the player active (can we play content)
     * @return [TopControlViews] containing the container view and the content specific views for binding
     */
    fun buildTopControlViews(
        layout: VideoPlayerControlLayout,
        playerActive: Boolean,
        showSettingsButton: Boolean,
        videoId: String
    ): TopControlViews {
        // The style decides the padding; the layout itself decides the constraints below.
        val topControlPaddingSet = topControlMap.getValue(layout.chooseTopControlStyle())
        val binding = fragmentVideoPlayerBinding.topControls
        binding.setPadding(topControlPaddingSet)
        binding.setConstraints(layout)
        // exitView is null for every embed layout. settingsView requires both playerActive and
        // showSettingsButton. Ad, caption and presentation views are always null, while
        // mediaRouteButton is always returned.
        return TopControlViews(
            binding.root,
            exitView = if (!layout.isEmbed()) binding.exit else null,
            // If player not active, hide others
            settingsView = if (playerActive && showSettingsButton) binding.experienceControls.videoPlayerSettings else null,
            adIndicatorView = null,
            captionView = null,
            presentationImageView = null,
            snowmanView = if (playerActive && videoId == "true") binding.experienceControls.snowman else null,
            castButton = binding.experienceControls.mediaRouteButton,
        )
    }

    /**
     * Choose the style of the top controls based on the VideoPlayerControlLayout being used by the player.
     *
     * @return the TopControlStyle for this layout
     */
    private fun VideoPlayerControlLayout.chooseTopControlStyle(): TopControlStyle {
        // COMPACT covers the four embed non-presentation layouts. WIDE covers the two handset
        // landscape fullscreen layouts plus handset landscape embed presentation. The remaining
        // nine layouts get REGULAR.
        return when {
            isEmbedNonPresentation() -> TopControlStyle.COMPACT
            isHandsetLandscapeFilledScreen() -> TopControlStyle.WIDE
            else -> TopControlStyle.REGULAR
        }
    }

    /**
     * Build the padding of the top controls and content metadata container
     * based on the [topControlStyle].
     */
    private fun buildTopControlPaddingSet(topControlStyle: TopControlStyle): TopControlsPaddingSet =
        when (topControlStyle) {
            // The content metadata right padding mirrors the top controls right padding in both
            // COMPACT and REGULAR.
            TopControlStyle.COMPACT -> TopControlsPaddingSet(
                topControlsLeftPadding = resources.getDimensionPixelSize(R.dimen.top_controls_left_padding_compact),
                topControlsRightPadding = resources.getDimensionPixelSize(R.dimen.top_controls_right_padding_compact),
                topControlsMetadataTopPadding = resources.getDimensionPixelSize(R.dimen.top_controls_top_metadata_top_padding),
                contentMetadataRightPadding = resources.getDimensionPixelSize(R.dimen.top_controls_right_padding_compact)
            )
            TopControlStyle.REGULAR -> TopControlsPaddingSet(
                topControlsLeftPadding = resources.getDimensionPixelSize(R.dimen.top_controls_left_padding),
                topControlsRightPadding = resources.getDimensionPixelSize(R.dimen.top_controls_right_padding),
                topControlsMetadataTopPadding = resources.getDimensionPixelSize(R.dimen.top_controls_top_metadata_top_padding),
                contentMetadataRightPadding = resources.getDimensionPixelSize(R.dimen.top_controls_right_padding)
            )
            // The zero horizontal padding pairs with setConstraints, which pins the container
            // between the guidelines for exactly the layouts that map to WIDE.
            TopControlStyle.WIDE -> TopControlsPaddingSet(
                // Since the guideline is doing the padding, we don't want any additional padding here.
                topControlsLeftPadding = 0,
                topControlsRightPadding = 0,
                topControlsMetadataTopPadding = resources.getDimensionPixelSize(R.dimen.top_controls_top_metadata_top_padding),
                contentMetadataRightPadding = resources.getDimensionPixelSize(R.dimen.top_controls_right_padding)
            )
        }

    /**
     * Set the padding for the top controls based on the [paddingSet].
     */
    private fun PlayerControlsTopBinding.setPadding(
        paddingSet: TopControlsPaddingSet
    ) {
        // Top controls outer container
        root.apply {
            // Existing top padding is kept; only left, right and bottom come from the set.
            setPadding(
                paddingSet.topControlsLeftPadding,
                paddingTop,
                paddingSet.topControlsRightPadding,
                paddingSet.topControlsBottomPadding
            )
        }

        // Content metadata container with title and tags inside
        fragmentVideoPlayerBinding.topControls.contentMetadataFloatingTop.root.apply {
            // Existing left and bottom padding are kept; top and right come from the set.
            setPadding(
                paddingLeft,
                paddingSet.topControlsMetadataTopPadding,
                paddingSet.contentMetadataRightPadding,
                paddingBottom
            )
        }
    }

    /**
     * Set the constraints for the top controls based on the [controlLayout].
     *
     * In the fullscreen wide layout, it should match the guidelines that define both edges of the playback screen.
     * In all other layouts, it should match the outer parent container.
     */
    private fun PlayerControlsTopBinding.setConstraints(
        controlLayout: VideoPlayerControlLayout
    ) {
        // This uses the same predicate that selects TopControlStyle.WIDE. If the two diverge, zero
        // padding would no longer pair with the guideline inset.
        val isWide = controlLayout.isHandsetLandscapeFilledScreen()

        // Top controls outer container
        val topControls = root.id
        // The new set holds constraints for the top controls container only. Top, left and right
        // are reconnected on every call, so no anchor from a previous layout survives.
        ConstraintSet().apply {
            // these apply to all window sizes
            connect(
                topControls,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP
            )

            // Each side attaches to the inner edge of its guideline, so the controls span only the
            // playback area between them.
            if (isWide) {
                // left align the top controls to the inside edge of the left vertical guideline.
                connect(
                    topControls,
                    ConstraintSet.LEFT,
                    fragmentVideoPlayerBinding.leftVerticalGuideline.id,
                    ConstraintSet.RIGHT
                )
                // right align the top controls to the inside edge of the right vertical guideline.
                connect(
                    topControls,
                    ConstraintSet.RIGHT,
                    fragmentVideoPlayerBinding.rightVerticalGuideline.id,
                    ConstraintSet.LEFT
                )
            } else {
                // Outside the wide case, the container spans the full parent width.
                connect(
                    topControls,
                    ConstraintSet.LEFT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.LEFT
                )
                connect(
                    topControls,
                    ConstraintSet.RIGHT,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.RIGHT
                )
            }
            // set the width of the top controls
            constrainWidth(topControls, ConstraintSet.MATCH_CONSTRAINT)
            // MATCH_CONSTRAINT stretches the width between the left and right anchors set above;
            // the height follows the content.
            constrainHeight(topControls, ConstraintSet.WRAP_CONTENT)
        }.applyTo(fragmentVideoPlayerBinding.root)
    }
}
