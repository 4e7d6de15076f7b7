package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * These events are sent as the user performs different actions on the player.
 */
data class PlayerInteractionEvent(val type: PlayerInteractionType) : TelxEvent
