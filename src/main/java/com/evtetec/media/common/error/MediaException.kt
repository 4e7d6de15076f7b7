package com.evtetec.media.common.error

/**
 * Represents a single exception that can occur during the course of
 * working with media.
 *
 * All media exceptions will have a [MediaException.reason] regardless
 * of the reason.
 */

class MediaException(
    @Suppress("MemberVisibilityCanBePrivate") val reason: Reason,
    @Suppress("MemberVisibilityCanBePrivate") val component: String,
    @Suppress("MemberVisibilityCanBePrivate") val feature: String,
    @Suppress("MemberVisibilityCanBePrivate") val errorCode: String,
    message: String? = null,
    cause: Throwable? = null,
    var severity: Severity = Severity.FAILURE,
    @Suppress("MemberVisibilityCanBePrivate") val segment: String = SEGMENT_PLAYER_CORE
): Exception(message, cause) {

    /**
     * Example: reason NETWORK_CONNECTION, component "player", feature "load", code "001" gives
     * "A-PE-12 player-load-001".
     */
    @Suppress("MemberVisibilityCanBePrivate")
    val instrumentationCode: String = "$PLATFORM-$segment-${reason.code} $component-$feature-$errorCode"

    /**
     * Equality and hash ignore message and cause, so exceptions with different text can be equal.
     * Severity is mutable, so changing it alters both; avoid that while the exception is a hash
     * key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaException) return false

        if (reason != other.reason) return false
        if (component != other.component) return false
        if (feature != other.feature) return false
        if (errorCode != other.errorCode) return false
        if (segment != other.segment) return false
        if (severity != other.severity) return false
        if (instrumentationCode != other.instrumentationCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()

        result = 31 * result + component.hashCode()
        result = 31 * result + feature.hashCode()
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + segment.hashCode()
        result = 31 * result + severity.hashCode()
        result = 31 * result + instrumentationCode.hashCode()

        return result
    }

    override fun toString(): String {
        return "MediaException(reason=$reason, component='$component', feature='$feature', errorCode='$errorCode', segment='$segment', severity=$severity, instrumentationCode='$instrumentationCode')"
    }

    companion object {
        private const val SEGMENT_PLAYER_CORE = "PE"
        private const val PLATFORM = "A"
    }
}

/**
 * Get the media exception that represents the cause of a failure.
 *
 * @return cast as a media exception or the nested cause as a media
 *   exception or null.
 */
fun Throwable.mediaExceptionCause(): MediaException? {
    // Walks the cause chain from the outside in and returns the first MediaException; null if none
    // is found.
    return when {
        this is MediaException -> this
        cause != null -> cause?.mediaExceptionCause()
        else -> null
    }
}
