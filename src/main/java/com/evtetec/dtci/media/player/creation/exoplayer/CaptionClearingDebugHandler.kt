/*
 * Logs a failure in the caption clearing subscription through Groot at debug level, not error
 * level, unlike the sibling handlers.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.groot.Groot

internal object CaptionClearingDebugHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        Groot.debug("ExoPlayer - captionClearingSubscription", e)
    }
}
