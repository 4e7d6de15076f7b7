/*
 * Dagger-android module that generates a VideoPlayerScope injector for VideoPlayerFragment. It
 * installs the library's VideoPlayerModule together with the local dependency and configuration
 * modules, which supply its VideoPlayerDependencies and VideoPlayerConfiguration.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.media.video.VideoPlayerFragment
import com.evtetec.media.video.injection.VideoPlayerModule
import com.evtetec.media.video.injection.VideoPlayerScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * A DI Module to provide a Video Player Fragment
 */
@Module
interface VideoPlayerFragmentInjector {
    @ContributesAndroidInjector(modules = [
        VideoPlayerModule::class,
        VideoPlayerFragmentDependencyModule::class,
        VideoConfigurationModule::class
    ])
    @VideoPlayerScope
    fun provideFragment(): VideoPlayerFragment
}
