/*
 * Lists the kinds of progress state, each paired with its string form in value.
 */
package com.evtetec.api.unison.raw.progress

/**
 * Types of progress state
 */
enum class ProgressType(val value: String) {
    COMPLETED("completed"),

    FIXED("fixed"),

    PERCENT("percent"),

    TIME_INTERVAL("timeInterval"),

    NESTED("nested"),

    INVALID("invalid")
}
