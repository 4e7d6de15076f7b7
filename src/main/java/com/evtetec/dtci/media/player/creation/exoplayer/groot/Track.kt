/*
 * Bundles three mutable integer indexes, each defaulting to zero, as one value.
 */
package com.evtetec.dtci.media.player.creation.exoplayer.groot

data class Track(
        var groupsIndex: Int = 0,
        var groupIndex: Int = 0,
        var trackIndex: Int = 0
)
