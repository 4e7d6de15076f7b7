/*
 * Pairs a subtitle file path with the text track it supplies.
 */
package com.evtetec.datg.walkman.model

data class ExternalSubtitleDataSourceInfo(
    val path: String,
    val track: TextTrack
)
