/*
 * Maps a metadata item to its asset id, which may be null.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.walkman.model.Metadata

internal object CaptionClearingIdentifier : (Metadata) -> String? {

    override fun invoke(metadata: Metadata): String? = metadata.assetId
}
