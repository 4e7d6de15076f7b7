/*
 * Snapshot of buffering progress. Every field is required, and duration is a Long while position
 * is an Int.
 */
package com.evtetec.media.plugin.model

data class BufferedData(
    val position: Int,
    val duration: Long,
    val percentage: Int,
)
