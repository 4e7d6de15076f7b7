/*
 * Produces a WalkmanSelector from the Application by calling the module's
 * provideExoPlayerSelector, so the method name and the returned type name differ. get() resolves
 * the Application provider each time. The media player creation dependencies factory then takes a
 * WalkmanSelector as its first dependency.
 */
package com.valroto.foxfast.universal.injection;

import android.app.Application;

import com.evtetec.dtci.media.player.creation.playerSelector.WalkmanSelector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlayerFactoryModule_ProvideExoPlayerSelectorFactory implements Factory<WalkmanSelector> {
  private final MediaPlayerFactoryModule module;

  private final Provider<Application> applicationProvider;

  public MediaPlayerFactoryModule_ProvideExoPlayerSelectorFactory(
      MediaPlayerFactoryModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public WalkmanSelector get() {
    return provideExoPlayerSelector(module, applicationProvider.get());
  }

  public static MediaPlayerFactoryModule_ProvideExoPlayerSelectorFactory create(
      MediaPlayerFactoryModule module,
      Provider<Application> applicationProvider) {
    return new MediaPlayerFactoryModule_ProvideExoPlayerSelectorFactory(module, applicationProvider);
  }

  /**
   * A null from the module is rejected with NullPointerException rather than injected.
   */
  public static WalkmanSelector provideExoPlayerSelector(
      MediaPlayerFactoryModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideExoPlayerSelector(application));
  }
}
