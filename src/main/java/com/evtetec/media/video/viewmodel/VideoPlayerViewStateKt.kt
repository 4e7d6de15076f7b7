/*
 * Maps each view-model BookmarkState one-to-one onto the matching PlayerBookmarkState, and the
 * JvmName annotation fixes the Java class name for these functions.
 */
@file:JvmName("VideoPlayerViewStateKt")

package com.evtetec.media.video.viewmodel

import com.evtetec.media.controls.player.PlayerBookmarkState
import com.evtetec.media.video.viewmodel.BookmarkState.*

fun BookmarkState.toPlayerBookmarkState(): PlayerBookmarkState {
    return when (this) {
        BOOKMARKED -> PlayerBookmarkState.BOOKMARKED
        NOT_BOOKMARKED -> PlayerBookmarkState.NOT_BOOKMARKED
        PROCESSING -> PlayerBookmarkState.PROCESSING
        NOT_AVAILABLE -> PlayerBookmarkState.NOT_AVAILABLE
    }
}
