/*
 * Registers an injector for VideoPlayerFragmentActivity. A factory for its subcomponent is placed
 * in the class-keyed map of AndroidInjector factories, and that subcomponent installs the three
 * listed modules for the activity's bindings.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dependencyinjection.ActivityScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
This module is used by Dagger to provide the needed dependencies to
our {@link VideoPlayerFragmentActivity} class so we can inject it
and use Disney's VideoPlayerFragment
 */
@dagger.Module(subcomponents =
        VideoPlayerFragmentActivityModule_ProvideVideoPlayerFragmentActivity.VideoPlayerFragmentActivitySubcomponent.class)
public abstract class VideoPlayerFragmentActivityModule_ProvideVideoPlayerFragmentActivity {

    /**
     * The private constructor stops instantiation, because the class holds only abstract binding
     * declarations.
     */
    private VideoPlayerFragmentActivityModule_ProvideVideoPlayerFragmentActivity() {}

    /**
     * Puts the subcomponent factory into the injector map under the VideoPlayerFragmentActivity
     * class key. Injecting that activity looks up this entry, and a duplicate key for the same
     * class would break the map binding.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoPlayerFragmentActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VideoPlayerFragmentActivitySubcomponent.Factory builder);

    /**
     * Bindings scoped with ActivityScope are shared within one subcomponent instance, meaning
     * within one injected activity.
     */
    @ActivityScope
    @Subcomponent(modules = {VideoPresentationModeRelayModule.class, VideoPlayerFragmentActivityBindings.class, VideoPlayerFragmentInjector.class})
    public interface VideoPlayerFragmentActivitySubcomponent extends AndroidInjector<VideoPlayerFragmentActivity> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoPlayerFragmentActivity> {}
    }
}
