/*
 * Whether media is on demand or live; MediaData defaults to VOD.
 */
package com.evtetec.dtci.media.sessionManager.model

enum class StreamType {
    VOD,
    LIVE,
}
