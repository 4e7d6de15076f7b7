/*
 * Whether a media item's stream is live or on demand.
 */
package com.evtetec.dtci.media.datasource.model

enum class MediaItemStreamType {
    LIVE,
    ON_DEMAND
}
