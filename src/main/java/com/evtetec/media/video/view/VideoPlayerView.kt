package com.evtetec.media.video.view

/**
 * Built from the class's qualified name, so renaming or moving the class changes the key.
 */
internal val SAVED_STATE_KEY =
  "${VideoPlayerView::class.qualifiedName}.savedState"
