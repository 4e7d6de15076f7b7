/*
 * Models audio and text tracks under one sealed base, so a when over BaseTrack can cover both
 * kinds exhaustively. offTextTrack is the text track that stands for captions off.
 */
package com.evtetec.dtci.media.player.model

sealed class BaseTrack(
    open val name: String?,
    open val language: String?,
    open val mimeType: String?,
    open val displayName: String?
) {
    data class AudioTrack(
        override val name: String? = null,
        override val language: String? = null,
        override val mimeType: String? = null,
        override val displayName: String? = null
    ) : BaseTrack(name, language, mimeType, displayName)

    data class TextTrack(
        override val name: String? = null,
        override val language: String? = null,
        override val mimeType: String? = null,
        override val displayName: String? = null,
        val forced: Boolean = false
    ) : BaseTrack(name, language, mimeType, displayName) {

        /**
         * False for a language of "Off" or for a forced track; e.g. a forced English track gives
         * false.
         */
        val isCaptionsEnabled: Boolean
            get() = language != offTextTrack.language && !forced
    }
}

/**
 * Positional arguments set name and mimeType to "", language to "Off" and displayName to null.
 */
val offTextTrack: BaseTrack.TextTrack = BaseTrack.TextTrack("", "Off", "", null, false)
