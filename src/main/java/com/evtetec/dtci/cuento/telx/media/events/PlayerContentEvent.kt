/*
 * Defines a closed set of player lifecycle, ad, buffering, seek and playback-state events, each a
 * TelxEvent carrying the signpostId given to its constructor. Every subclass is nested in the
 * sealed base and declared here, so a Kotlin when over PlayerContentEvent can cover all cases
 * without an else branch. None are data classes, so two events are equal only when they are the
 * same instance.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * signpostId is the only shared field; each subclass takes it as a plain constructor parameter and
 * forwards it here, so callers read it through the base property.
 */
sealed class PlayerContentEvent(val signpostId: String): TelxEvent {

    /**
     * Has the same optional content fields as PlayerContentBoundaryEvent plus a non-null
     * currentPosition; title, id, duration, streamType and contentType may each be null, while
     * data is always a map, possibly empty.
     */
    class PlayerInitializeEvent(val title: String?,
                              val id: String?,
                              val duration: Int?,
                              val streamType: String?,
                              val contentType: String?,
                              val data: Map<String, Any>,
                              val currentPosition: Int, signpostId: String) : PlayerContentEvent(signpostId)

    class PlayerStartEvent(signpostId: String) : PlayerContentEvent(signpostId)

    class PlayerStartAdBreakEvent(val adBreakId: String?,
                                  val adBreakTitle: String?,
                                  val adBreakDuration: Int,
                                  val playerName: String, signpostId: String) : PlayerContentEvent(signpostId)

    class PlayerStartAdEvent(val adContentId: String?,
                             val adContentCreative: String?,
                             val adContentTitle: String?,
                             val adContentDuration: Int,
                             val adContentPosition: Int,
                             val adRollType: String, signpostId: String) : PlayerContentEvent(signpostId)


    class PlayerAdPositionUpdateEvent(val position: Int, signpostId: String) : PlayerContentEvent(signpostId)

    class PlayerCompleteAdEvent(signpostId: String): PlayerContentEvent(signpostId)

    class PlayerCompleteEvent(signpostId: String): PlayerContentEvent(signpostId)

    class PlayerCompleteAdBreakEvent(signpostId: String): PlayerContentEvent(signpostId)

    /**
     * Keeps the Exception object itself next to a separate errorTitle string; neither is derived
     * from the other.
     */
    class PlayerErrorEvent(val error:Exception,
                           val errorTitle: String, signpostId: String): PlayerContentEvent(signpostId)

    class PlayerDestroyEvent(signpostId: String): PlayerContentEvent(signpostId)

    class PlayerContentBoundaryEvent(val title: String?,
                                     val id: String?,
                                     val duration: Int?,
                                     val streamType: String?,
                                     val contentType: String?,
                                     val data: Map<String, Any>,
                                     signpostId: String): PlayerContentEvent(signpostId)

    /**
     * Buffer start and complete events share one shape, an Int position, a Long duration and an
     * Int percentage, with no check tying the three together.
     */
    class PlayerBufferStartEvent(val position: Int, val duration: Long, val percentage: Int, signpostId: String): PlayerContentEvent(signpostId)

    class PlayerBufferCompleteEvent(val position: Int, val duration: Long, val percentage: Int, signpostId: String): PlayerContentEvent(signpostId)

    class PlayerPauseEvent(signpostId: String) : PlayerContentEvent(signpostId)

    class PlayerUnMuteEvent(signpostId: String): PlayerContentEvent(signpostId)

    class PlayerMuteEvent(signpostId: String): PlayerContentEvent(signpostId)

    class PlayerCaptionsOnEvent(signpostId: String): PlayerContentEvent(signpostId)

    class PlayerCaptionsOffEvent(signpostId: String): PlayerContentEvent(signpostId)

    class PlayerFocusChangeEvent(val inFocus: Boolean, signpostId: String): PlayerContentEvent(signpostId)

    class PlayerSeekStartEvent(val currentPosition: Int, signpostId: String): PlayerContentEvent(signpostId)

    class PlayerSeekCompleteEvent(val currentPosition: Int, signpostId: String): PlayerContentEvent(signpostId)

    class PlayerPositionUpdateEvent(val position: Int, signpostId: String) : PlayerContentEvent(signpostId)

    class PlayerStreamQualityUpdate(val birate: Long, signpostId: String): PlayerContentEvent(signpostId)

    /**
     * The data ByteArray is stored as the reference passed in, so later writes to that array show
     * through the event.
     */
    class PlayerId3TagUpdateEvent(val owner: String, val data: ByteArray, signpostId: String) :
            PlayerContentEvent(signpostId)
}
