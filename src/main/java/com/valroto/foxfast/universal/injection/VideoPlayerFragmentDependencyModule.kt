/*
 * Supplies what the video player fragment's injector needs: a VideoPlayerDependencies bundle
 * assembled from the telemetry, media player and service subcomponents, a media player builder
 * context under a name qualifier, and share data built from string resources.
 * provideBuilderContext's qualified output feeds provideDependencies, so the two @Named values
 * must stay identical or Dagger finds no binding. Nothing here is scoped, so each injection builds
 * new objects.
 */
package com.valroto.foxfast.universal.injection

import android.util.Log
import com.evtetec.dtci.cuento.telx.media.MediaPlayerBuilderContext
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.media.video.injection.VideoPlayerDependencies
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.PaywallNavigator
import com.solrotix.model.toolbar.ShareApplicationData
import com.valroto.foxfast.universal.R
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * A dagger2 module that provides dependencies required by a video player fragment
 */
@Module
class VideoPlayerFragmentDependencyModule {

    /**
     * Arguments are positional, so their order must follow the VideoPlayerDependencies
     * constructor; the courier and bread crumber come from telemetry, and the repositories,
     * sessions and factory come from the media player subcomponent.
     */
    @Provides
    fun provideDependencies(telemetrySubcomponent: TelemetrySubcomponent,
                            mediaPlayerSubcomponent: MediaPlayerSubcomponent,
                            serviceSubcomponent: ServiceSubcomponent,
                            @Named("BUILDER_CONTEXT_DEPENDENCY") mediaPlayerBuilderContext: MediaPlayerBuilderContext): VideoPlayerDependencies {
        return VideoPlayerDependencies(telemetrySubcomponent.rootCourier,
                telemetrySubcomponent.breadCrumber,
                mediaPlayerSubcomponent.courierRepository,
                mediaPlayerSubcomponent.telxSessions,
                mediaPlayerSubcomponent.mediaPlayerFactory,
                mediaPlayerSubcomponent.videoRepository,
                object : PaywallNavigator {
                    // Paywall navigation only writes a debug log; no screen opens.
                    override fun navigate(arguments: ActivityArguments.Paywall) {
                        Log.d("Test", "Tried to Navigate to Paywall")
                    }
                },
                mediaPlayerBuilderContext,
                serviceSubcomponent.meteringRepository
        )
    }

    @Provides
    @Named("BUILDER_CONTEXT_DEPENDENCY")
    fun provideBuilderContext(activityHelper: ActivityHelper): MediaPlayerBuilderContext {
        return MediaPlayerBuilderContext(activityHelper)
    }

    /**
     * Passes the chooser title and then the link, both read from string resources through
     * StringHelper.
     */
    @Provides
    fun provideShareApplicationData(stringHelper: StringHelper): ShareApplicationData{
        return ShareApplicationData(
                stringHelper.retrieve(R.string.share_intent_chooser_title),
                stringHelper.retrieve(R.string.url_natgeo_app)
        )
    }
}
