/*
 * Generates an ActivityScope injector for VideoPlayerFragmentActivity. Its subcomponent carries
 * the relays, the activity bindings and the fragment injector, so the player fragment is injected
 * as a child of it.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.dependencyinjection.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * A DI Module to provide a Video Activity
 */
@Module
interface VideoPlayerFragmentActivityModule {
    @ContributesAndroidInjector(modules = [
        VideoPresentationModeRelayModule::class,
        VideoPlayerFragmentActivityBindings::class,
        VideoPlayerFragmentInjector::class
    ])
    @ActivityScope
    fun provideVideoPlayerFragmentActivity(): VideoPlayerFragmentActivity
}
