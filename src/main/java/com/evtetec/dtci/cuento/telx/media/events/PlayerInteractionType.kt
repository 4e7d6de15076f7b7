package com.evtetec.dtci.cuento.telx.media.events

/**
 * Carried by PlayerInteractionEvent.type. Declaration order sets each constant's ordinal and
 * values() order, so only appending new constants keeps existing ordinals unchanged.
 */
enum class PlayerInteractionType {
    /** Sent when the player begins playing video again */
    PLAY,

    /** Sent when the player pauses. */
    PAUSE,

    /** Sent when the user rewinds. */
    REWIND,

    /** Sent when the user fast forwards. */
    FAST_FORWARD,

    /**
     * The player is asked to maximize.
     */
    MAXIMIZE,

    /**
     * The player is asked to minimize.
     */
    MINIMIZE,

    /** Sent when the closed captions are turned on by the user */
    CLOSED_CAPTION_ON,

    /** Sent when the closed captions are turned off by the user */
    CLOSED_CAPTION_OFF,

    /** Sent when the user seeks. */
    SEEK,

    /**
     * Send this when a user taps the replay button
     */
    REPLAY,

    /**
     * Send this when a user taps the retry button
     */
    RETRY,

    /**
     * Send this when a user taps the exit button
     */
    EXIT
}
