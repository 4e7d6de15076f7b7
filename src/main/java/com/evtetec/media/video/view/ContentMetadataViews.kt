/*
 * Holds nullable references to the metadata overlay's views, so a layout without any of them can
 * pass null and each must be checked before use.
 */
package com.evtetec.media.video.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

data class ContentMetadataViews(
    val container: View?,
    val titleTextView: TextView?,
    val tagsTextView: TextView?,
    val bookmarkContainer: View?,
    val bookmarkImageView: ImageView?,
    val bookmarkLoading: ProgressBar?,
    val shareVideoView: ImageView?
)
