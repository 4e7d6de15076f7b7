/*
 * Immutable buffering snapshot holding a position, a duration and a percentage.
 */
package com.evtetec.datg.walkman.model

data class BufferedInfo(
    val position: Long,
    val duration: Long,
    val percentage: Int
)
