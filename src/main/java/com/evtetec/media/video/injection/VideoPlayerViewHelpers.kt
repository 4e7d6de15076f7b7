package com.evtetec.media.video.injection

import android.content.res.Resources
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper

/**
 * A wrapper for view helper dependencies within the video player
 */
data class VideoPlayerViewHelpers(
        val activityHelper: ActivityHelper,
        val stringHelper: StringHelper,
        val resources: Resources)
