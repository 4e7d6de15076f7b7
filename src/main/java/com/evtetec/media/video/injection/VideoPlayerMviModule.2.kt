package com.evtetec.media.video.injection

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.media.video.view.VideoPlayerIntent
import com.evtetec.mvi.relay.LifecycleEvent

const val SHARE_VIDEO_HELPER = "VIDEO_SHARE_HELPER"

/**
 * Only these four events pass. Apply this before mapToVideoPlayerLifecycleIntent, which throws on
 * any other event.
 */
internal fun LifecycleEvent.filterByType(): Boolean =
        this == LifecycleEvent.Stop
                || this == LifecycleEvent.Start
                || this == LifecycleEvent.Pause
                || this == LifecycleEvent.Resume

// Stop and Pause events are dropped while the activity is changing configurations.
internal fun LifecycleEvent.filterByConfigurationChange(activityHelper: ActivityHelper) =
        (this != LifecycleEvent.Stop && this != LifecycleEvent.Pause) || !activityHelper.changingConfigurations

internal fun LifecycleEvent.mapToVideoPlayerLifecycleIntent(): VideoPlayerIntent =
        when {
            this == LifecycleEvent.Start -> VideoPlayerIntent.LifecycleStart
            this == LifecycleEvent.Stop -> VideoPlayerIntent.LifecycleStop
            this == LifecycleEvent.Pause -> VideoPlayerIntent.LifecyclePause
            // Resume gets through the filters but produces no lifecycle intent.
            this == LifecycleEvent.Resume -> VideoPlayerIntent.NoOp
            else -> throw IllegalStateException("Unknown Lifecycle Event")
        }
