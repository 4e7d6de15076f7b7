/*
 * Converts a bitrate given in bits per second into the unit chosen at construction.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.walkman.util.BitrateUnit

internal class BitrateConverter(private val unit: BitrateUnit) : (Long) -> Long {

    override fun invoke(value: Long): Long = BitrateUnit.Bps.convert(value, unit)
}
