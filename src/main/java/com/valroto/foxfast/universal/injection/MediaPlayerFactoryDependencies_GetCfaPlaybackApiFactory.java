/*
 * Exposes a PlaybackApi as a graph binding through the module's getCfaPlaybackApi(). The module is
 * its only input.
 */
package com.valroto.foxfast.universal.injection;

import com.valroto.foxfast.universal.injection.service.PlaybackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryDependencies_GetCfaPlaybackApiFactory implements Factory<PlaybackApi> {
  private final MediaPlayerFactoryDependencies module;

  public MediaPlayerFactoryDependencies_GetCfaPlaybackApiFactory(
      MediaPlayerFactoryDependencies module) {
    this.module = module;
  }

  @Override
  public PlaybackApi get() {
    // Each call asks the module again, so repeated requests see whatever the module returns at
    // that time.
    return getCfaPlaybackApi(module);
  }

  public static MediaPlayerFactoryDependencies_GetCfaPlaybackApiFactory create(
      MediaPlayerFactoryDependencies module) {
    return new MediaPlayerFactoryDependencies_GetCfaPlaybackApiFactory(module);
  }

  public static PlaybackApi getCfaPlaybackApi(MediaPlayerFactoryDependencies instance) {
    // A null from getCfaPlaybackApi() is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getCfaPlaybackApi());
  }
}
