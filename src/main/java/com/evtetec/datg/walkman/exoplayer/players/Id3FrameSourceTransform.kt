/*
 * Drops the first Metadata item only when player.skipFirstMetadata is true and that item's
 * sliceIndex is 0; every later item passes through unchanged.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.walkman.model.Metadata
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class Id3FrameSourceTransform(
    private val player: BaseExoPlayer
) : Function<Observable<Metadata>, ObservableSource<Metadata>> {
        override fun apply(observable: Observable<Metadata>): Observable<Metadata> {
            // For example, with the flag true, a first item with sliceIndex 0 is dropped, while
            // one with sliceIndex 2 still passes.
            return Observable.merge(
                observable.take(1).filter { !player.skipFirstMetadata || it.sliceIndex != 0 },
                observable.skip(1))
        }
    }
