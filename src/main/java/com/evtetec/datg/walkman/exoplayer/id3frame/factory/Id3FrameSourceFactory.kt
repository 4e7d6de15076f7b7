package com.evtetec.datg.walkman.exoplayer.id3frame.factory

import com.evtetec.datg.walkman.exoplayer.id3frame.Id3FrameSource

/**
 * Implementations choose the frame source from the media path alone and must return a non-null
 * source.
 */
interface Id3FrameSourceFactory {

  /**
   * Selects the correct [Id3FrameSource] for the [AdaptiveStreamingExoPlayer].
   */
  fun selectId3FrameSource(path: String): Id3FrameSource
}
