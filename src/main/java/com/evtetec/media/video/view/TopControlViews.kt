/*
 * Groups the top bar's container with its child views. Each nullable field lets a layout leave out
 * that control, and the data class gives value equality and copy.
 */
package com.evtetec.media.video.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.mediarouter.app.MediaRouteButton

data class TopControlViews(
    val container: ViewGroup,
    val exitView: View?,
    val settingsView: View?,
    val adIndicatorView: View?,
    val captionView: View?,
    val presentationImageView: ImageView?,
    val snowmanView: View?,
    val castButton: MediaRouteButton?)
