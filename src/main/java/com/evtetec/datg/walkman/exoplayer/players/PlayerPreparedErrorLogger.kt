/*
 * Consumer of Throwable for the player-prepared subscription that passes each error to Groot.error
 * under its own tag.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.groot.Groot
import io.reactivex.functions.Consumer

internal object PlayerPreparedErrorLogger : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            Groot.error("ExoPlayer - playerPreparedSubscription", e)
        }
    }
