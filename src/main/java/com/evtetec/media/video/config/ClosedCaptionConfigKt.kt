@file:JvmName("ClosedCaptionConfigKt")

package com.evtetec.media.video.config

import android.view.accessibility.CaptioningManager

/**
 * Number to multiply the font scale times to get the text size
 */
private const val FONT_SCALE_MULTIPLIER = 100

/**
 * Get the closed caption config from the CaptioningManager
 */
internal val CaptioningManager.closedCaptionConfig: ClosedCaptionConfig
    get() = ClosedCaptionConfig(
        captionStyle = userStyle,
        textSize = (fontScale * FONT_SCALE_MULTIPLIER).toInt()
    )
