/*
 * Declares VideoPlayerMviSubComponent as a subcomponent and builds it once per VideoPlayerScope.
 */
package com.evtetec.media.video.injection

import com.evtetec.media.video.VideoPlayerFragment
import dagger.Module
import dagger.Provides

@Module(subcomponents = [VideoPlayerMviSubComponent::class])
class VideoPlayerModule {

    @VideoPlayerScope
    @Provides
    fun subcomponent(
        builder: VideoPlayerMviSubComponent.Builder,
        fragment: VideoPlayerFragment,
        dependencies: VideoPlayerDependencies
    ): VideoPlayerMviSubComponent {

        // Both modules take constructor arguments, so they must be passed to the builder before
        // build().
        return builder.fragmentModule(VideoPlayerFragmentModule(fragment))
            .dependencies(dependencies)
            .build()
    }
}
