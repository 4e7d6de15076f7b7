/*
 * Filters track pairings by caption state: when enabled, it accepts text tracks in the player's
 * preferred language, and otherwise only the off track.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.walkman.model.OffTextTrack
import com.evtetec.datg.walkman.model.TextTrack
import com.evtetec.dtci.media.player.creation.exoplayer.groot.Track

internal class EnabledCaptionPredicate(private val enabled: Boolean, private val player: BaseExoPlayer)
    : (Pair<Track, TextTrack>) -> Boolean {

    override fun invoke(pair: Pair<Track, TextTrack>): Boolean {
        // Only the second element, the text track, is tested, and the first element is ignored.
        val track = pair.second
        return if (enabled) player.isPreferredLanguage(track) else track == OffTextTrack
    }
}
