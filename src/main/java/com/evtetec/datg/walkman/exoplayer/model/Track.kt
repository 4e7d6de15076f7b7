/*
 * Three mutable indexes, each zero by default, that locate one track.
 */
package com.evtetec.datg.walkman.exoplayer.model

data class Track(
    var groupsIndex: Int = 0,
    var groupIndex: Int = 0,
    var trackIndex: Int = 0
)
