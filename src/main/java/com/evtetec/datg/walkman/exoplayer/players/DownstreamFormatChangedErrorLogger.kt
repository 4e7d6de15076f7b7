/*
 * Consumer of Throwable for the downstream format change subscription that hands each error to
 * Groot.error with its own tag.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.groot.Groot
import io.reactivex.functions.Consumer

internal object DownstreamFormatChangedErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Groot.error("ExoPlayer - downstreamFormatChangedSubscription", e)
    }
}
