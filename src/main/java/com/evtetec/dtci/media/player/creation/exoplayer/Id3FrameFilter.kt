/*
 * Lets metadata through unless the player's skipFirstMetadata flag is set and the item's slice
 * index is 0.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import com.evtetec.datg.walkman.model.Metadata

internal class Id3FrameFilter(private val player: BaseExoPlayer) : (Metadata) -> Boolean {

    override fun invoke(metadata: Metadata): Boolean = (!player.skipFirstMetadata || metadata.sliceIndex != 0)
}
