/*
 * Chooses the player implementation for a content type. NONE gets a plain BaseExoPlayer with a
 * simple ID3 frame source. Every other type gets an adaptive streaming player, which also takes a
 * selection-based ID3 frame source factory. The primary flag reaches both players unchanged.
 */
package com.evtetec.dtci.media.player.creation.exoplayer

import android.content.Context

import com.evtetec.datg.walkman.Walkman
import com.evtetec.datg.walkman.exoplayer.id3frame.SimpleId3FrameSource
import com.evtetec.datg.walkman.exoplayer.id3frame.factory.SelectionId3FrameSourceFactory
import com.evtetec.dtci.media.player.creation.playerSelector.WalkmanSelector
import com.evtetec.dtci.media.sessionManager.model.ContentType

class ExoPlayerSelector(private val context: Context) : WalkmanSelector {

    override fun selectWalkman(contentType: ContentType, downloadId: Long, primary: Boolean): Walkman = when (contentType) {
        // The caller's downloadId is not used on this branch; -1 is passed in its place.
        ContentType.NONE -> BaseExoPlayer(context, SimpleId3FrameSource(), downloadId = -1L, primary = primary)
        else -> AdaptiveStreamingExoPlayer(context,
            SimpleId3FrameSource(),
            SelectionId3FrameSourceFactory(),
            downloadId,
            primary
        )
    }
}
