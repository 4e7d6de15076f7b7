/*
 * Consumer of Throwable for the caption-clearing subscription that sends each error to
 * Groot.debug, not Groot.error, under its own tag.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.groot.Groot
import io.reactivex.functions.Consumer

internal object CaptionClearingSubscriptionDebugLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Groot.debug("ExoPlayer - captionClearingSubscription", e)
        }
    }
