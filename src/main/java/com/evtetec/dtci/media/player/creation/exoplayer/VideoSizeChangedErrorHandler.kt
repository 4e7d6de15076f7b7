/*
 * Logs a failure in the video size change subscription as an error through Groot.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.groot.Groot

internal object VideoSizeChangedErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) { Groot.error("ExoPlayer - videoSizeChangedSubscription", e) }
}
