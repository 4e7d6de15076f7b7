/*
 * Factory that ignores the path and always returns the one Id3FrameSource it was built with.
 */
package com.evtetec.datg.walkman.exoplayer.id3frame.factory

import com.evtetec.datg.walkman.exoplayer.id3frame.Id3FrameSource

class OverrideId3FrameSourceFactory(private val id3FrameSource: Id3FrameSource) : Id3FrameSourceFactory {

    override fun selectId3FrameSource(path: String): Id3FrameSource = id3FrameSource
}
