/*
 * Picks an ID3 frame source from the stream path. A path that contains UPLYNK_SOURCE, in any
 * letter case, gets UplynkId3FrameSource, and every other path gets SimpleId3FrameSource. Each
 * call creates a new instance.
 */
package com.evtetec.datg.walkman.exoplayer.id3frame.factory

import com.evtetec.datg.walkman.exoplayer.id3frame.Id3FrameSource
import com.evtetec.datg.walkman.exoplayer.id3frame.SimpleId3FrameSource
import com.evtetec.datg.walkman.exoplayer.id3frame.UplynkId3FrameSource

internal class SelectionId3FrameSourceFactory : Id3FrameSourceFactory {

    override fun selectId3FrameSource(path: String): Id3FrameSource {
        return if (path.contains(UPLYNK_SOURCE, ignoreCase = true)) {
            UplynkId3FrameSource()
        } else {
            SimpleId3FrameSource()
        }
    }

    private companion object {
        const val UPLYNK_SOURCE = "uplynk"
    }
}
