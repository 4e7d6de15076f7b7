/*
 * Stream formats a playback config can declare; NONE marks a URL with no recognised format.
 */
package com.evtetec.dtci.media.sessionManager.model

enum class ContentType {
    DASH,
    HLS,
    NONE
}
