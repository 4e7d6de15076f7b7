/*
 * Logs a failure in the track change subscription as an error through Groot.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.groot.Groot

internal object TrackChangedErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) { Groot.error("ExoPlayer - trackChangedSubscription", e) }
}
