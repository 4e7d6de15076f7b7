/*
 * Logs a failure in the downstream format change subscription as an error through Groot.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.groot.Groot

internal object DownstreamFormatChangedErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Groot.error("ExoPlayer - downstreamFormatChangedSubscription", e)
    }
}
