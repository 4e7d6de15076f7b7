/*
 * Logs a failure in the seek started subscription as an error through Groot.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.groot.Groot

internal object SeekStartedErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) { Groot.error("ExoPlayer - seekStartedSubscription", e) }
}
