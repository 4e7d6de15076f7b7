/*
 * Generates a Dagger Android subcomponent for MediaPlaybackService, so the service can be injected
 * through the application component.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.dtci.media.player.mediasession.MediaPlaybackService
import com.evtetec.dtci.media.player.mediasession.injection.MediaPlaybackServiceModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
interface MediaPlaybackServiceInjector {

    /**
     * These modules are installed only in the generated service subcomponent. The library's
     * service module is paired with the app's MediaPlaybackServiceModuleDependencies.
     */
    @ContributesAndroidInjector(
        modules = [
            MediaPlaybackServiceModule::class,
            MediaPlaybackServiceModuleDependencies::class,
        ]
    )
    fun provideService(): MediaPlaybackService
}
