/*
 * Logs a failure in the play-when-ready change subscription as an error through Groot.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.groot.Groot

internal object PlayWhenReadyChangedErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) { Groot.error("ExoPlayer - playWhenReadyChangedSubscription", e) }
}
