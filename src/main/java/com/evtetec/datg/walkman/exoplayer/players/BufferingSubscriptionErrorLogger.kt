/*
 * Consumer of Throwable for the buffering subscription that passes each error to Groot.error under
 * a fixed tag.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.groot.Groot
import io.reactivex.functions.Consumer

internal object BufferingSubscriptionErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Groot.error("ExoPlayer - bufferingSubscription", e)
    }
}
