/*
 * Accepts a track pairing whenever its text track is anything other than the off track. The first
 * element of the pair is not inspected.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.walkman.model.OffTextTrack
import com.evtetec.datg.walkman.model.TextTrack
import com.evtetec.dtci.media.player.creation.exoplayer.groot.Track

internal object NotOffCaptionPredicate : (Pair<Track, TextTrack>) -> Boolean {

    override fun invoke(pair: Pair<Track, TextTrack>): Boolean = !(pair.second == OffTextTrack)
}
