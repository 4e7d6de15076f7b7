/*
 * Lists the three layout variants of the top controls: regular, compact and wide.
 */
package com.evtetec.media.video.view

internal enum class TopControlStyle {
    REGULAR,
    COMPACT,
    WIDE
}
