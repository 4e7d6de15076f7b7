/*
 * Translates walkman playback and stalling events into the player's own event types, and the
 * player's stalling events into plugin events.
 */
package com.evtetec.dtci.media.player.base.event

import com.evtetec.datg.walkman.model.PlaybackStatus as WalkmanPlaybackStatus
import com.evtetec.datg.walkman.model.StallingEvent as WalkmanStallingEvent
import com.evtetec.dtci.media.player.event.PlaybackStatus
import com.evtetec.dtci.media.player.event.StallingEvent
import com.evtetec.media.plugin.event.StallingEvent as PluginStallingEvent

internal fun WalkmanPlaybackStatus.toPlaybackStatus(): PlaybackStatus {
    // Matches by constant name, so a walkman status with no same-named PlaybackStatus yields
    // UNKNOWN instead of throwing.
    return PlaybackStatus.values().firstOrNull { it.name == name } ?: PlaybackStatus.UNKNOWN
}

internal fun WalkmanStallingEvent.toStallingEvent(): StallingEvent {
    // This `when` has no else branch, so a new stalling constant fails to compile until it is
    // mapped.
    return when (this) {
        WalkmanStallingEvent.STARTED -> StallingEvent.STARTED
        WalkmanStallingEvent.ENDED -> StallingEvent.ENDED
    }
}

internal fun StallingEvent.toPluginEvent(): PluginStallingEvent {
    return when (this) {
        StallingEvent.STARTED -> PluginStallingEvent.STARTED
        StallingEvent.ENDED -> PluginStallingEvent.ENDED
    }
}
