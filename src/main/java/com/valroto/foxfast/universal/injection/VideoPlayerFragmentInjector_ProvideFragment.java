/*
 * Registers an injector for VideoPlayerFragment. A subcomponent factory is bound into the
 * class-keyed AndroidInjector map, and the subcomponent installs VideoPlayerModule together with
 * the dependency and configuration modules whose factories appear above.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.media.video.VideoPlayerFragment;
import com.evtetec.media.video.injection.VideoPlayerModule;
import com.evtetec.media.video.injection.VideoPlayerScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module is used by Dagger to provide the needed dependencies to
 * Disney's {@link VideoPlayerFragment} class to show the player UI
 */
@dagger.Module(subcomponents =
        VideoPlayerFragmentInjector_ProvideFragment.VideoPlayerFragmentSubcomponent.class)
public abstract class VideoPlayerFragmentInjector_ProvideFragment {

    private VideoPlayerFragmentInjector_ProvideFragment() {}

    /**
     * The ClassKey of VideoPlayerFragment is the map key used when that fragment requests
     * injection.
     */
    @Binds
    @IntoMap
    @ClassKey(VideoPlayerFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            VideoPlayerFragmentSubcomponent.Factory builder);

    /**
     * VideoPlayerScope bindings are shared within one fragment's subcomponent. The three modules
     * supply the dependencies, share data, builder context and configuration that
     * VideoPlayerModule consumes.
     */
    @VideoPlayerScope
    @Subcomponent(modules = {VideoPlayerModule.class, VideoPlayerFragmentDependencyModule.class, VideoConfigurationModule.class})
    public interface VideoPlayerFragmentSubcomponent extends AndroidInjector<VideoPlayerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<VideoPlayerFragment> {}
    }

}
