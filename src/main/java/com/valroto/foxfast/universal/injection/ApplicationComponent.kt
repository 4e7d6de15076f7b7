/*
 * Root Dagger component that injects DMDCApplication. It combines Android support injection, the
 * application module, the video player activity bindings and the media playback service injector.
 */
package com.valroto.foxfast.universal.injection

import com.evtetec.dependencyinjection.ApplicationScope
import com.valroto.foxfast.universal.application.DMDCApplication

import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule

@ApplicationScope
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        ApplicationModule::class,
        VideoPlayerFragmentActivityModule::class,
        MediaPlaybackServiceInjector::class,
    ]
)
interface ApplicationComponent : AndroidInjector<DMDCApplication> {
    /**
     * The builder must receive an ApplicationModule instance. That module takes the application in
     * its constructor, so Dagger cannot create it by itself.
     */
    @Component.Builder
    interface Builder {

        fun applicationModule(module: ApplicationModule): Builder

        fun build(): ApplicationComponent
    }
}
