/*
 * Consumer of Throwable for the video size change subscription that passes each error to
 * Groot.error with its tag.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.groot.Groot
import io.reactivex.functions.Consumer

internal object VideoSizeChangedErrorLogger : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Groot.error("ExoPlayer - videoSizeChangedSubscription", e)
    }
}
