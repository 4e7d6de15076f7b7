/*
 * Supplies PlayerTracksData by passing the Application to
 * MediaPlayerFactoryModule.providePlayerTracksData. The get() method resolves the Application on
 * each call and forwards it to the static method, which rejects a null result. Nothing is cached,
 * so repeated get() calls go back to the module each time.
 */
package com.valroto.foxfast.universal.injection;

import android.app.Application;

import com.evtetec.dtci.media.player.creation.model.PlayerTracksData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlayerFactoryModule_ProvidePlayerTracksDataFactory implements Factory<PlayerTracksData> {
  private final MediaPlayerFactoryModule module;

  private final Provider<Application> applicationProvider;

  public MediaPlayerFactoryModule_ProvidePlayerTracksDataFactory(
      MediaPlayerFactoryModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlayerTracksData get() {
    // The Application is fetched from its provider at call time, not at construction time.
    return providePlayerTracksData(module, applicationProvider.get());
  }

  public static MediaPlayerFactoryModule_ProvidePlayerTracksDataFactory create(
      MediaPlayerFactoryModule module,
      Provider<Application> applicationProvider) {
    return new MediaPlayerFactoryModule_ProvidePlayerTracksDataFactory(module, applicationProvider);
  }

  public static PlayerTracksData providePlayerTracksData(
      MediaPlayerFactoryModule instance,
      Application application) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerTracksData(application));
  }
}
