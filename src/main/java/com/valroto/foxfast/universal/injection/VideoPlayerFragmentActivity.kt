package com.valroto.foxfast.universal.injection

private const val VIDEO_FRAGMENT_TAG = "video_fragment_tag"
private const val VERSIONS_FRAGMENT_TAG = "versions_fragment_tag"
/**
 * This key is public, unlike the fragment tags, so code outside this file can share it.
 */
const val ARGUMENT_PLAYBACK_COMPLETE = "Playback Complete"
