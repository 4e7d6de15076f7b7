/*
 * Enumerates the two error control alignments: centered or bottom-aligned.
 */
package com.evtetec.media.video.view

enum class ErrorControlStyle {
    CENTER_ALIGNED,
    BOTTOM_ALIGNED
}
