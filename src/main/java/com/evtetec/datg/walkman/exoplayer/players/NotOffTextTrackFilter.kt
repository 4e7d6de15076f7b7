/*
 * Predicate over (Track, TextTrack) pairs that keeps a pair only when its TextTrack is not equal
 * to OffTextTrack.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.walkman.exoplayer.model.Track
import com.evtetec.datg.walkman.model.OffTextTrack
import com.evtetec.datg.walkman.model.TextTrack

internal object NotOffTextTrackFilter : (Pair<Track, TextTrack>) -> Boolean {
        override fun invoke(pair: Pair<Track, TextTrack>) = pair.second != OffTextTrack
    }
