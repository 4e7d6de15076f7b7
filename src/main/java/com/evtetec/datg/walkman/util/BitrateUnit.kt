/*
 * Converts bitrates between decimal units by scaling with the ratio of their magnitudes.
 */
package com.evtetec.datg.walkman.util

enum class BitrateUnit(private val orderOfMagnitude: Long) {
    Bps(1),
    Kbps(1000),
    Mbps(1000000),
    Gbps(1000000000);

    fun convert(bitrate: Long, to: BitrateUnit): Long {
        // For example, 1500 Kbps to Mbps is 1500 * (1000 / 1000000) = 1.5, truncated to 1.
        return (bitrate * (orderOfMagnitude.toDouble() / to.orderOfMagnitude)).toLong()
    }
}
