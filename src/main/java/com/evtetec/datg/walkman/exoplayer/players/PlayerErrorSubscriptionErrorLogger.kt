/*
 * Consumer of Throwable for the subscription that watches player errors, passing any failure of
 * its own to Groot.error.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.groot.Groot
import io.reactivex.functions.Consumer

internal object PlayerErrorSubscriptionErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Groot.error("ExoPlayer - playerErrorSubscription", e)
    }
}
