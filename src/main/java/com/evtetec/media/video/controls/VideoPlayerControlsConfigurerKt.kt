@file:JvmName("VideoPlayerControlsConfigurerKt")

package com.evtetec.media.video.controls

import java.util.EnumMap

/**
 * Builds an [EnumMap] holding, for every constant of [E], the value returned by [populate]; null values are skipped.
 */
inline fun <reified E : Enum<E>, V> buildEnumMap(populate: (E) -> V?): EnumMap<E, V> =
    EnumMap<E, V>(E::class.java).apply {
        // Keys are visited in declaration order; a constant for which populate returns null gets
        // no entry.
        enumValues<E>().forEach { key ->
            populate(key)?.let { put(key, it) }
        }
    }
