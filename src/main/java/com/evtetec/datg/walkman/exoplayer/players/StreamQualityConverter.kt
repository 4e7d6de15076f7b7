/*
 * Maps each bitrate value through BitrateUnit.Bps.convert, passing the unit given at construction
 * as the second argument.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.walkman.util.BitrateUnit
import io.reactivex.functions.Function

internal class StreamQualityConverter(private val unit: BitrateUnit) : Function<Long, Long> {
        override fun apply(bitrate: Long) = BitrateUnit.Bps.convert(bitrate, unit)
    }
