/*
 * String codes for feature, segment and component. JvmName fixes the class name that Java callers
 * see.
 */
@file:JvmName("VideoPlayerErrorsKt")

package com.evtetec.media.video.error

const val FEATURE_VIDEO_PLAYER = "VP"
const val SEGMENT_PLAYER_UI = "PUI"
const val COMPONENT_PRISM_UI = "PRM"
