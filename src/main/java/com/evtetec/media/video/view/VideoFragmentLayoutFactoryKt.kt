/*
 * Extension predicates that sort VideoPlayerControlLayout values into groups by checking whether
 * the value appears in a fixed list, so callers can branch on a group rather than on single
 * values. Each call builds a fresh list and scans it in order. The top controls configurer
 * combines several of these predicates to pick padding and constraints. JvmName sets the class
 * name that Java callers see.
 */
@file:JvmName("VideoFragmentLayoutFactoryKt")

package com.evtetec.media.video.view

/**
 * True only for the four embed non-presentation values. isEmbed covers these plus the four embed
 * presentation values. chooseTopControlStyle tests this first, so these layouts get COMPACT
 * padding.
 */
fun VideoPlayerControlLayout.isEmbedNonPresentation(): Boolean = this in listOf(
    VideoPlayerControlLayout.HANDSET_PORTRAIT_EMBED_NON_PRESENTATION,
    VideoPlayerControlLayout.HANDSET_LANDSCAPE_EMBED_NON_PRESENTATION,
    VideoPlayerControlLayout.TABLET_PORTRAIT_EMBED_NON_PRESENTATION,
    VideoPlayerControlLayout.TABLET_LANDSCAPE_EMBED_NON_PRESENTATION
)

/**
 * Matches only the handset and tablet portrait fullscreen non-presentation values. Landscape
 * values and presentation values return false.
 */
fun VideoPlayerControlLayout.isPortraitFullscreenNonPresentation(): Boolean = this in listOf(
    VideoPlayerControlLayout.HANDSET_PORTRAIT_FULLSCREEN_NON_PRESENTATION,
    VideoPlayerControlLayout.TABLET_PORTRAIT_FULLSCREEN_NON_PRESENTATION
)

/**
 * Covers both handset landscape fullscreen values and HANDSET_LANDSCAPE_EMBED_PRESENTATION. For
 * example, HANDSET_LANDSCAPE_EMBED_PRESENTATION returns true, so the top controls use WIDE style
 * with zero side padding and are aligned to the vertical guidelines.
 */
fun VideoPlayerControlLayout.isHandsetLandscapeFilledScreen(): Boolean = this in listOf(
    VideoPlayerControlLayout.HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION,
    VideoPlayerControlLayout.HANDSET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION,
    VideoPlayerControlLayout.HANDSET_LANDSCAPE_EMBED_PRESENTATION
)

/**
 * Is this layout a portrait presentation layout?
 */
fun VideoPlayerControlLayout.isPortraitPresentation(): Boolean = this in listOf(
    VideoPlayerControlLayout.HANDSET_PORTRAIT_FULLSCREEN_PRESENTATION,
    VideoPlayerControlLayout.TABLET_PORTRAIT_FULLSCREEN_PRESENTATION,
    VideoPlayerControlLayout.HANDSET_PORTRAIT_EMBED_PRESENTATION,
    VideoPlayerControlLayout.TABLET_PORTRAIT_EMBED_PRESENTATION
)

/**
 * Is this layout an embed layout?
 */
fun VideoPlayerControlLayout.isEmbed(): Boolean = this in listOf(
    VideoPlayerControlLayout.HANDSET_PORTRAIT_EMBED_PRESENTATION,
    VideoPlayerControlLayout.HANDSET_LANDSCAPE_EMBED_PRESENTATION,
    VideoPlayerControlLayout.TABLET_PORTRAIT_EMBED_PRESENTATION,
    VideoPlayerControlLayout.TABLET_LANDSCAPE_EMBED_PRESENTATION,
    VideoPlayerControlLayout.HANDSET_PORTRAIT_EMBED_NON_PRESENTATION,
    VideoPlayerControlLayout.HANDSET_LANDSCAPE_EMBED_NON_PRESENTATION,
    VideoPlayerControlLayout.TABLET_PORTRAIT_EMBED_NON_PRESENTATION,
    VideoPlayerControlLayout.TABLET_LANDSCAPE_EMBED_NON_PRESENTATION
)

/**
 * Is this layout a fullscreen layout?
 */
fun VideoPlayerControlLayout.isFullscreen(): Boolean = this in listOf(
    VideoPlayerControlLayout.HANDSET_PORTRAIT_FULLSCREEN_PRESENTATION,
    VideoPlayerControlLayout.HANDSET_LANDSCAPE_FULLSCREEN_PRESENTATION,
    VideoPlayerControlLayout.TABLET_PORTRAIT_FULLSCREEN_PRESENTATION,
    VideoPlayerControlLayout.TABLET_LANDSCAPE_FULLSCREEN_PRESENTATION,
    VideoPlayerControlLayout.HANDSET_PORTRAIT_FULLSCREEN_NON_PRESENTATION,
    VideoPlayerControlLayout.HANDSET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION,
    VideoPlayerControlLayout.TABLET_PORTRAIT_FULLSCREEN_NON_PRESENTATION,
    VideoPlayerControlLayout.TABLET_LANDSCAPE_FULLSCREEN_NON_PRESENTATION
)
