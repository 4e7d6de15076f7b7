/*
 * Pairs a platform caption style with an integer caption text size.
 */
package com.evtetec.media.video.config

import android.view.accessibility.CaptioningManager

data class ClosedCaptionConfig(
    val captionStyle: CaptioningManager.CaptionStyle,
    val textSize: Int
)
