@file:JvmName("VideoPlayerFragmentKt")

package com.evtetec.media.video

import android.os.Bundle
import com.evtetec.media.video.model.VideoPlayerOrigin

/** Names of the fragment arguments */
internal const val ARGUMENT_VIDEO_FRAGMENT_VIDEO_ID = "ARGUMENT_FRAGMENT_VIDEO_ID"
internal const val ARGUMENT_VIDEO_ORIGIN = "ARGUMENT_VIDEO_ORIGIN"
internal const val ARGUMENT_CONTAINER_ID = "ARGUMENT_CONTAINER_ID"
internal const val ARGUMENT_TYPE = "ARGUMENT_TYPE"
internal const val ARGUMENT_PARAMS = "ARGUMENT_PARAMS"
internal const val ARGUMENT_NEXT_EPISODE = "ARGUMENT_NEXT_EPISODE"
internal const val ARGUMENT_CAST_BUTTON = "ARGUMENT_CAST_BUTTON"

/** Request code for the paywall activity */
internal const val REQUEST_CODE_PAYWALL = 30845

/**
 * Creates a new instance of [VideoPlayerFragment].
 *
 * @param videoId the video id
 * @param containerId the container id in which the video has been launched from
 * @param videoOrigin the origin of how the video was launched
 * @param type the type of the asset
 */
fun createVideoPlayerFragment(
    videoId: String,
    containerId: String = "",
    videoOrigin: VideoPlayerOrigin,
    type: String? = "",
    params: HashMap<String, Any?> = HashMap(),
    nextEpisode: Boolean,
    enableCastButton: Boolean
) =
    VideoPlayerFragment().apply {
        // These keys must match what VideoPlayerFragment reads. Params go in as Serializable, so
        // every value must be serializable.
        arguments = Bundle().apply {
            putString(ARGUMENT_VIDEO_FRAGMENT_VIDEO_ID, videoId)
            putParcelable(ARGUMENT_VIDEO_ORIGIN, videoOrigin)
            putString(ARGUMENT_CONTAINER_ID, containerId)
            // type may be null, and this stores it as null.
            putString(ARGUMENT_TYPE, type)
            // The fragment reads Versions_Size as Int and Episodeish as Boolean, both optional.
            // When nextEpisode is true, it also needs Next_Episode_Url, Next_Episode_Title and
            // View_Base_Url as Strings.
            putSerializable(ARGUMENT_PARAMS, params)
            putBoolean(ARGUMENT_NEXT_EPISODE, nextEpisode)
            putBoolean(ARGUMENT_CAST_BUTTON, enableCastButton)
        }
    }
