/*
 * Dagger module that builds the video player view and the values it needs from the current
 * activity. The activity's Resources feed the prism config, device config and view helpers. These
 * are passed, together with the courier, saved state registry, player configuration and exception
 * handler, into a single VideoPlayerView. Only the view is scoped as a singleton, so it is built
 * once within a component, while every other provider here runs again on each request.
 */
package com.evtetec.media.video.injection

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import androidx.savedstate.SavedStateRegistry
import com.evtetec.ConnectivityService
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviExceptionHandler
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.media.video.R
import com.evtetec.media.video.config.ClosedCaptionConfig
import com.evtetec.media.video.config.VideoPlayerDeviceConfig
import com.evtetec.media.video.config.VideoPlayerPrismConfig
import com.evtetec.media.video.model.VideoPlayerConfiguration
import com.evtetec.media.video.view.VideoPlayerView
import com.evtetec.telx.dependencyinjection.CourierNode
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import org.jetbrains.anko.Orientation

@Module
class VideoPlayerViewModule {

    @Provides
    fun provideVideoPlayerPrismConfig(resources: Resources): VideoPlayerPrismConfig {
        // The skip amount in seconds and the fullscreen-only presentation flag come from
        // resources, so they can vary by resource qualifier.
        return VideoPlayerPrismConfig(
            resources.getInteger(R.integer.video_player_controls_skip_amount_seconds),
            resources.getBoolean(R.bool.video_player_fullscreen_presentation_mode_only)
        )
    }

    @Provides
    fun provideVideoPlayerDeviceConfig(
        resources: Resources,
        activityHelper: ActivityHelper
    ): VideoPlayerDeviceConfig {
        // Orientation is read once, when this provider runs: landscape maps to LANDSCAPE, and
        // anything else maps to PORTRAIT.
        return VideoPlayerDeviceConfig(
            tablet = resources.getBoolean(R.bool.video_tablet),
            orientation = if (activityHelper.landscape) Orientation.LANDSCAPE else Orientation.PORTRAIT
        )

    }

    @Provides
    fun provideResources(activity: Activity): Resources {
        return activity.resources
    }

    @Provides
    fun provideConnectivityService(application: Application) = ConnectivityService(application)

    @Provides
    fun provideViewHelpers(
        activityHelper: ActivityHelper,
        stringHelper: StringHelper,
        resources: Resources
    ) = VideoPlayerViewHelpers(activityHelper, stringHelper, resources)

    /**
     * The first call fixes the configs and flags this view holds for the component's lifetime.
     */
    @Provides
    @Singleton
    fun provideMediaPlayerView(
        viewHelpers: VideoPlayerViewHelpers,
        closedCaptionConfig: ClosedCaptionConfig,
        videoPlayerDeviceConfig: VideoPlayerDeviceConfig,
        videoPlayerPrismConfig: VideoPlayerPrismConfig,
        connectivityService: ConnectivityService,
        @CourierNode("video_player_courier") courier: Courier,
        videoPlayerConfiguration: VideoPlayerConfiguration,
        savedStateRegistry: SavedStateRegistry,
        @MviExceptionHandler("VIEW_EXCEPTION_HANDLER") exceptionHandler: (String, Throwable) -> Unit
    ): VideoPlayerView {
        return VideoPlayerView(
            viewHelpers = viewHelpers,
            closedCaptionConfig = closedCaptionConfig,
            videoPlayerDeviceConfig = videoPlayerDeviceConfig,
            videoPlayerPrismConfig = videoPlayerPrismConfig,
            connectivityService = connectivityService,
            courier = courier,
            enableSharing = videoPlayerConfiguration.enableSharing,
            enableSettings = videoPlayerConfiguration.enableSettings,
            savedStateRegistry = savedStateRegistry,
            exceptionHandler = { exceptionHandler(VideoPlayerView::class.java.name, it) }
        )
    }
}
