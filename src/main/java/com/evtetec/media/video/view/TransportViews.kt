/*
 * Bundles the transport bar's views under one container: the seek bar, the position and duration
 * texts, and the live indicator with its label. None of them is nullable.
 */
package com.evtetec.media.video.view

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.evtetec.media.controls.widget.ExpandableTravelSeekBar

data class TransportViews(
    val container: ViewGroup,
    val seekBar: ExpandableTravelSeekBar,
    val positionTextView: TextView,
    val durationTextView: TextView,
    val liveIndicator: ImageView,
    val liveText: TextView)
