/*
 * Logs a failure in the buffering subscription as an error through Groot, under an ExoPlayer tag.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.groot.Groot

internal object BufferingSubscriptionErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) { Groot.error("ExoPlayer - bufferingSubscription", e) }
}
