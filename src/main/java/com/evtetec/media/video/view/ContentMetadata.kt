/*
 * Enumerates placements: floating top or bottom, each with bookmark variant, or none.
 */
package com.evtetec.media.video.view

enum class ContentMetadata {
    FLOATING_TOP,
    FLOATING_TOP_BOOKMARK,
    FLOATING_BOTTOM,
    FLOATING_BOTTOM_BOOKMARK,
    NONE
}
