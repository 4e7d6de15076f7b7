/*
 * Events for entering or leaving presentation mode for a video.
 */
package com.evtetec.media.video.relay

sealed class VideoEvent {
    data class EnterPresentationMode(val videoId: String) : VideoEvent()
    data class ExitPresentationMode(val videoId: String) : VideoEvent()
}
