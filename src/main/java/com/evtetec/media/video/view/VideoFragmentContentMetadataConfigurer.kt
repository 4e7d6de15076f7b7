/*
 * Chooses one content metadata arrangement for a player control layout, hides the containers of
 * the others and returns the chosen ContentMetadataViews. Every arrangement's views are taken from
 * the shared fragment binding once, at construction, so each call is a map lookup plus hiding. The
 * plain and bookmark variants of top and bottom share one container view, so hiding compares
 * containers by identity.
 */
package com.evtetec.media.video.view

import com.evtetec.extensions.gone
import com.evtetec.media.video.databinding.FragmentVideoPlayerBinding
import com.evtetec.media.video.view.ContentMetadata.*
import java.util.EnumMap

class VideoFragmentContentMetadataConfigurer(
    private val fragmentVideoPlayerBinding: FragmentVideoPlayerBinding
) {

    /**
     * Built eagerly for every enum value, so the getValue calls on this map cannot miss.
     */
    private val contentMetadataMap = EnumMap<ContentMetadata, ContentMetadataViews>(ContentMetadata::class.java).apply {
        ContentMetadata.values().forEach { put(it, buildContentMetadataView(it)) }
    }

    /**
     * apply returns the enum itself, so the hiding runs first and let then maps that same value to
     * its views.
     */
    fun buildContentMetadataViews(layout: VideoPlayerControlLayout): ContentMetadataViews =
        chooseContentMetadata(layout).apply { hideUnusedContentMetadataViews(this) }
            .let(contentMetadataMap::getValue)

    private fun hideUnusedContentMetadataViews(contentMetadata: ContentMetadata) {
        // Null when NONE is chosen, because the NONE bundle holds only nulls.
        val chosenContainer = contentMetadataMap.getValue(contentMetadata).container
        contentMetadataMap.forEach {
            // The identity check keeps FLOATING_TOP_BOOKMARK from hiding the FLOATING_TOP root,
            // which is the same view. For NONE the chosen container is null, so all four real
            // containers are hidden, and NONE's own null container is skipped by the safe call.
            if (it.key != contentMetadata && it.value.container !== chosenContainer) it.value.container?.gone()
        }
        // Plain variants hold nulls for bookmark and share, so those views are hidden here, inside
        // the shared container that stays visible.
        when (contentMetadata) {
            FLOATING_BOTTOM -> {
                fragmentVideoPlayerBinding.contentMetadataFloatingBottom
                    .floatingBottomMetadataBookmark.root.gone()
                fragmentVideoPlayerBinding.contentMetadataFloatingBottom
                    .floatingBottomMetadataShare.gone()
            }
            FLOATING_TOP -> {
                fragmentVideoPlayerBinding.topControls.contentMetadataFloatingTop
                    .floatingTopMetadataBookmark.root.gone()
                fragmentVideoPlayerBinding.topControls.contentMetadataFloatingTop
                    .floatingTopMetadataShare.gone()
            }
            else -> Unit
        }
    }

    /**
     * The embed non-presentation test comes first, so those layouts get NONE whatever else they
     * match. Example: a layout in the useFloatingTop list whose isFullscreen() is true gets
     * FLOATING_TOP_BOOKMARK, while a layout outside that list with isFullscreen() false gets
     * FLOATING_BOTTOM.
     */
    private fun chooseContentMetadata(layout: VideoPlayerControlLayout) = when {
        // No content metadata if embed non presentation
        layout.isEmbedNonPresentation() -> NONE
        layout.useFloatingTop() && layout.isFullscreen() -> FLOATING_TOP_BOOKMARK
        layout.useFloatingTop() -> FLOATING_TOP
        layout.isFullscreen() -> FLOATING_BOTTOM_BOOKMARK
        else -> FLOATING_BOTTOM
    }

    // Handset landscape layouts show the metadata above the controls
    private fun VideoPlayerControlLayout.useFloatingTop() = this in listOf(
        VideoPlayerControlLayout.HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION,
        VideoPlayerControlLayout.HANDSET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION,
        VideoPlayerControlLayout.HANDSET_LANDSCAPE_EMBED_PRESENTATION
    )

    /**
     * Exhaustive when over the enum; NONE gets a bundle of seven nulls.
     */
    private fun buildContentMetadataView(contentMetadata: ContentMetadata) = when (
        contentMetadata) {
        NONE -> ContentMetadataViews(null, null, null, null, null, null, null)
        FLOATING_TOP -> createContentMetadataFloatingTop()
        FLOATING_TOP_BOOKMARK -> createContentMetadataFloatingTopBookmark()
        FLOATING_BOTTOM -> createContentMetadataFloatingBottom()
        FLOATING_BOTTOM_BOOKMARK -> createContentMetadataFloatingBottomBookmark()
    }

    /**
     * Bookmark bundles fill all seven slots; the plain bundles below keep container, title and
     * tags and pass null for the other four.
     */
    private fun createContentMetadataFloatingBottomBookmark() =
        fragmentVideoPlayerBinding.contentMetadataFloatingBottom.run {
            ContentMetadataViews(
                root,
                floatingBottomMetadataTitle,
                floatingBottomMetadataTags,

                floatingBottomMetadataBookmark.root,
                floatingBottomMetadataBookmark.actionIcon,
                floatingBottomMetadataBookmark.actionSpinner,

                floatingBottomMetadataShare
            )
        }

    private fun createContentMetadataFloatingTopBookmark() =
        fragmentVideoPlayerBinding.topControls.contentMetadataFloatingTop.run {
            ContentMetadataViews(
                root,
                floatingTopContentMetadataTitle,
                floatingTopContentMetadataTags,

                floatingTopMetadataBookmark.root,
                floatingTopMetadataBookmark.actionIcon,
                floatingTopMetadataBookmark.actionSpinner,

                floatingTopMetadataShare
            )
        }

    private fun createContentMetadataFloatingBottom() =
        fragmentVideoPlayerBinding.contentMetadataFloatingBottom.run {
            ContentMetadataViews(
                root,
                floatingBottomMetadataTitle,
                floatingBottomMetadataTags,
                null,
                null,
                null,
                null
            )
        }

    private fun createContentMetadataFloatingTop() =
        fragmentVideoPlayerBinding.topControls.contentMetadataFloatingTop.let {
            ContentMetadataViews(
                it.root,
                it.floatingTopContentMetadataTitle,
                it.floatingTopContentMetadataTags,
                null,
                null,
                null,
                null
            )
        }
}
