/*
 * Supplies a CourierRepository from MediaPlayerFactoryModule.provideCourierRepository(). The
 * module instance is its only input.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.player.telx.analytics.CourierRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryModule_ProvideCourierRepositoryFactory implements Factory<CourierRepository> {
  private final MediaPlayerFactoryModule module;

  public MediaPlayerFactoryModule_ProvideCourierRepositoryFactory(MediaPlayerFactoryModule module) {
    this.module = module;
  }

  @Override
  public CourierRepository get() {
    // The module method runs on every get(), and nothing is retained here between calls.
    return provideCourierRepository(module);
  }

  public static MediaPlayerFactoryModule_ProvideCourierRepositoryFactory create(
      MediaPlayerFactoryModule module) {
    return new MediaPlayerFactoryModule_ProvideCourierRepositoryFactory(module);
  }

  public static CourierRepository provideCourierRepository(MediaPlayerFactoryModule instance) {
    // A null repository from the module fails at this point with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCourierRepository());
  }
}
