/*
 * Builds the Moshi factory that picks a Progress subtype from the JSON "type" label. Register it
 * with Moshi before decoding ProgressResponse.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory

private const val TYPE_KEY = "type"

fun createProgressPolymorphicJsonAdapterFactory(): PolymorphicJsonAdapterFactory<Progress> {
    // If the label is unknown, decoding yields Invalid instead of throwing.
    val factory = PolymorphicJsonAdapterFactory
        .of(Progress::class.java, TYPE_KEY)
        .withSubtype(Progress.Completed::class.java, ProgressType.COMPLETED.value)
        .withSubtype(Progress.Fixed::class.java, ProgressType.FIXED.value)
        .withSubtype(Progress.Percent::class.java, ProgressType.PERCENT.value)
        .withSubtype(Progress.TimeInterval::class.java, ProgressType.TIME_INTERVAL.value)
        .withSubtype(Progress.Nested::class.java, ProgressType.NESTED.value)
        .withDefaultValue(Progress.Invalid)
    return factory
}
