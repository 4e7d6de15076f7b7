/*
 * Consumer of Throwable for the play-when-ready change subscription that forwards each error to
 * Groot.error with that tag.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.groot.Groot
import io.reactivex.functions.Consumer

internal object PlayWhenReadyChangedErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Groot.error("ExoPlayer - playWhenReadyChangedSubscription", e)
    }
}
