/*
 * Defines the closed set of commands sent to media players, each naming its target by media id.
 */
package com.evtetec.media.relay

sealed class MediaPlayerCommand {
    data class Pause(val mediaId: String) : MediaPlayerCommand()
    data class PauseOthers(val mediaId: String) : MediaPlayerCommand()
    data class ExitPresentationMode(val mediaId: String) : MediaPlayerCommand()
}
