/*
 * Consumer of Throwable for the player state change subscription that sends each error to
 * Groot.error with its tag.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.groot.Groot
import io.reactivex.functions.Consumer

internal object PlayerStateChangedErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Groot.error("ExoPlayer - playerStateChangedSubscription", e)
    }
}
