/*
 * Rethrows the cause of a player exception, or a bare Exception when the cause is null.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.walkman.WalkmanException

internal object PrepareMediaSourceError : (WalkmanException) -> Unit {

    override fun invoke(e: WalkmanException) { throw (e.cause ?: Exception()) }
}
