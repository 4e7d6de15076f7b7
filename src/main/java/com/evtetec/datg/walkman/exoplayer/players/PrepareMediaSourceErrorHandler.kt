/*
 * Rethrows the cause wrapped in a WalkmanException, or a plain Exception when that cause is null.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.walkman.WalkmanException
import io.reactivex.functions.Consumer

internal object PrepareMediaSourceErrorHandler : Consumer<WalkmanException> {
    override fun accept(e: WalkmanException) {
        throw e.cause ?: Exception()
    }
}
