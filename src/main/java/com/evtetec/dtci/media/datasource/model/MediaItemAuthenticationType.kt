package com.evtetec.dtci.media.datasource.model

/**
 * An enum to represent the ways in which TAM Android can authorize content for playback.
 */
enum class MediaItemAuthenticationType {
    NONE,
    DIRECT,
    ISP,
    MVPD,
    OPEN
    ;

    companion object {
        /**
         * Matches names ignoring case; null or unrecognized strings fall back to NONE instead of
         * throwing.
         */
        @JvmStatic
        fun convertToAuthenticationType(value: String?) =
            MediaItemAuthenticationType.values().find { it.name.equals(value, ignoreCase = true) } ?: NONE
    }
}
