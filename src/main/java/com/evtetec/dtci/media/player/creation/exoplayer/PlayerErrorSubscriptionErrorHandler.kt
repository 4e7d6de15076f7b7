/*
 * Logs a failure of the player error subscription itself as an error through Groot.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.groot.Groot

internal object PlayerErrorSubscriptionErrorHandler : (Throwable) -> Unit {

    override fun invoke(e: Throwable) { Groot.error("ExoPlayer - playerErrorSubscription", e) }
}
