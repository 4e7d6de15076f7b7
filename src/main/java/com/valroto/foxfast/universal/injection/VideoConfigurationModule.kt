/*
 * Provides a new, unscoped VideoPlayerConfiguration with fixed flag arguments on each injection.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.media.video.model.VideoPlayerConfiguration
import dagger.Module
import dagger.Provides

@Module
class VideoConfigurationModule {

    @Provides
    fun providesVideoPlayerConfiguration() =
            VideoPlayerConfiguration(false, false, true)
}
