/*
 * Holds paddings for the top controls and the content metadata. Only the bottom padding has a
 * default, which is 10.
 */
package com.evtetec.media.video.view

internal data class TopControlsPaddingSet(
    val topControlsLeftPadding: Int,
    val topControlsRightPadding: Int,
    val topControlsBottomPadding: Int = 10,
    val topControlsMetadataTopPadding: Int,
    val contentMetadataRightPadding: Int)
