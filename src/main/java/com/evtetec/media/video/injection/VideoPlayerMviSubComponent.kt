/*
 * Declares the Dagger subcomponent that wires the video player MVI cycle host from six modules,
 * typed to VideoPlayerIntent and VideoPlayerViewState.
 */
package com.evtetec.media.video.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.media.video.view.VideoPlayerIntent
import com.evtetec.media.video.viewmodel.VideoPlayerViewState
import dagger.Subcomponent
import javax.inject.Singleton

/**
 * Cycle host with all provided dependencies necessary for operating the MVI cycle
 * provided by this module.
 */
@Singleton
@Subcomponent(modules = [
    VideoPlayerFragmentModule::class,
    VideoPlayerDependencies::class,
    VideoPlayerMviModule::class,
    VideoPlayerFragmentSessionCourierModule::class,
    MediaPlayerServiceModule::class,
    AudioFocusManagerModule::class])
abstract class VideoPlayerMviSubComponent
    : AndroidMviCycleHostDependencies<VideoPlayerIntent, VideoPlayerViewState>() {

    // Only the dependencies and fragment module are set here; the other four modules are never
    // passed in, so Dagger must be able to create them itself.
    @Subcomponent.Builder
    interface Builder {
        fun dependencies(dependencies: VideoPlayerDependencies): Builder

        fun fragmentModule(module: VideoPlayerFragmentModule): Builder

        fun build(): VideoPlayerMviSubComponent
    }
}
