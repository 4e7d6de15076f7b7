/*
 * Models progress records as a sealed hierarchy that is decoded from JSON. Every record carries
 * the four shared fields, and each subtype fixes its ProgressType and adds its own position shape.
 * Invalid is a singleton with placeholder values, so callers can still read the shared fields.
 */
package com.evtetec.api.unison.raw.progress

import com.squareup.moshi.JsonClass

/**
 * Each subtype passes its type into this constructor instead of taking it as a constructor
 * parameter of its own.
 */
sealed class Progress(
    val type: ProgressType
) {
    /**
     * For Invalid this is the type's value, not a real content id.
     */
    abstract val contentId: String
    abstract val completed: Boolean
    abstract val postedTime: String
    abstract val parent: Parent?

    @JsonClass(generateAdapter = true)
    data class Fixed(
        override val contentId: String,
        override val completed: Boolean,
        override val postedTime: String,
        override val parent: Parent?,
        val position: String,
        val total: Int
    ) : Progress(ProgressType.FIXED)

    /**
     * The position here is a Double, while Fixed and Nested use a String and TimeInterval uses a
     * Long.
     */
    @JsonClass(generateAdapter = true)
    data class Percent(
        override val contentId: String,
        override val completed: Boolean,
        override val postedTime: String,
        override val parent: Parent?,
        val position: Double
    ) : Progress(ProgressType.PERCENT)

    @JsonClass(generateAdapter = true)
    data class TimeInterval(
        override val contentId: String,
        override val completed: Boolean,
        override val postedTime: String,
        override val parent: Parent?,
        val position: Long,
        val total: Long
    ) : Progress(ProgressType.TIME_INTERVAL)

    /**
     * This type has no position, and completed still comes from the JSON, so it can be false.
     */
    @JsonClass(generateAdapter = true)
    data class Completed(
        override val contentId: String,
        override val completed: Boolean,
        override val postedTime: String,
        override val parent: Parent?
    ) : Progress(ProgressType.COMPLETED)

    /**
     * Its fields match Fixed; only the type label tells the two apart.
     */
    @JsonClass(generateAdapter = true)
    data class Nested(
        override val contentId: String,
        override val completed: Boolean,
        override val postedTime: String,
        override val parent: Parent?,
        val position: String,
        val total: Int
    ) : Progress(ProgressType.NESTED)

    // Fallback used when the JSON "type" is not a known subtype.
    object Invalid : Progress(ProgressType.INVALID) {
        // Every Invalid record reports this same id.
        override val contentId: String = type.value
        override val completed: Boolean = false
        // This is a fixed placeholder, not a time from any payload.
        override val postedTime: String = "0"
        override val parent: Parent? = null
    }
}
