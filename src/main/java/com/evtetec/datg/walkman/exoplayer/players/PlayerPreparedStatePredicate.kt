/*
 * Predicate that is true only for ExoPlayer's Player.STATE_READY, so idle, buffering and ended
 * states all fail.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.google.android.exoplayer2.Player
import io.reactivex.functions.Predicate

internal object PlayerPreparedStatePredicate : Predicate<Int> {
    override fun test(playbackState: Int) = playbackState == Player.STATE_READY
}
