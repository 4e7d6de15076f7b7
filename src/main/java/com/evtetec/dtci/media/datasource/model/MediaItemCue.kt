package com.evtetec.dtci.media.datasource.model

/**
 * A value representing a cue point in the video content.
 */
data class MediaItemCue(
    val type: String,
    val value: Long
)
