package com.evtetec.dtci.media.datasource.model

/**
 * Defines the type of tracking for a media item.
 */
enum class MediaItemTrackingType {
    CONVIVA,
    COMSCORE,
    HEARTBEAT,
    NIELSEN,
    MPARTICLE,
    UNKNOWN;

    companion object {
        @JvmStatic
        fun convertToMediaItemTrackingType(typeString: String?): MediaItemTrackingType {
            // Matches the constant name ignoring case; null or unrecognised strings fall through
            // to UNKNOWN.
            values().firstOrNull { it.name.equals(typeString, true) }?.let { return it }

            return UNKNOWN
        }
    }
}
