/*
 * Private file-level copy of the media player session qualifier string.
 */
@file:JvmName("VideoPlayerModuleKt")

package com.evtetec.media.video.injection

private const val TELX_SESSION_MEDIA_PLAYER = "TELX_SESSION_MEDIA_PLAYER"
