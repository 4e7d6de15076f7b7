/*
 * Maps each Metadata item to its assetId string, as an RxJava Function for the caption-clearing
 * stream.
 */
package com.evtetec.datg.walkman.exoplayer.players

import com.evtetec.datg.walkman.model.Metadata
import io.reactivex.functions.Function

internal object CaptionClearingAssetIdMapper : Function<Metadata, String> {
    override fun apply(metadata: Metadata) = metadata.assetId
}
