/*
 * Registers MediaPlaybackService with Android injection. The module declares a subcomponent built
 * from MediaPlaybackServiceModule and MediaPlaybackServiceModuleDependencies, then binds that
 * subcomponent's factory into a map keyed by the service class. An injector that looks up
 * MediaPlaybackService.class in that map gets the factory and uses it to create the subcomponent
 * that injects the service instance.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.player.mediasession.MediaPlaybackService;
import com.evtetec.dtci.media.player.mediasession.injection.MediaPlaybackServiceModule;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Automate {@link MediaPlaybackService} injection with a subcomponent.
 */
@dagger.Module(subcomponents = MediaPlaybackServiceInjector_ProvideService.MediaPlaybackServiceSubcomponent.class)
public abstract class MediaPlaybackServiceInjector_ProvideService {
    /**
     * The constructor is private so the abstract module is never instantiated, since it only
     * carries binding declarations.
     */
    private MediaPlaybackServiceInjector_ProvideService() {
    }

    /**
     * Exposes the subcomponent Factory under the wider AndroidInjector.Factory type. A second
     * binding with the same ClassKey in this map would be a duplicate-key error.
     */
    @Binds
    @IntoMap
    @ClassKey(MediaPlaybackService.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MediaPlaybackServiceSubcomponent.Factory builder);

    /**
     * Subcomponent for the {@link MediaPlaybackService}.
     */
    @Subcomponent(modules = {
            MediaPlaybackServiceModule.class,
            MediaPlaybackServiceModuleDependencies.class
    })
    public interface MediaPlaybackServiceSubcomponent extends AndroidInjector<MediaPlaybackService> {
        // This interface adds nothing to AndroidInjector.Factory. The annotation is what lets the
        // graph implement it, and create(service) builds the subcomponent for that service
        // instance.
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MediaPlaybackService> {
        }
    }
}
