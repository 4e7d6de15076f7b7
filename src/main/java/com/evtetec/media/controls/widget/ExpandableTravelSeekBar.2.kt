package com.evtetec.media.controls.widget

private const val SEEK_BAR_ANIM_DURATION = 75L
private const val SEEK_BAR_ANIM_INTERVAL = 15L
/**
 * ALPHA_START and ALPHA_END span the full 0–255 alpha range an Android Paint accepts.
 */
private const val ALPHA_START = 0
private const val ALPHA_END = 255
private const val ANIM_FADE_DURATION = 300L
private const val SEEK_BAR_FRAME_1 = 1
private const val SEEK_BAR_FRAME_2 = 2
private const val SEEK_BAR_FRAME_3 = 3
private const val SEEK_BAR_FRAME_4 = 4
private const val SEEK_BAR_FRAME_5 = 5
private const val SEEK_BAR_FRAME_6 = 6
private const val MEDIA_CONTROLS_ANIMATION_DURATION = 300L
private const val ONE_HUNDRED = 100
