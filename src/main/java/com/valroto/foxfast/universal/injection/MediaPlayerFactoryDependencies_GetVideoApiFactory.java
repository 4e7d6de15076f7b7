/*
 * Exposes a VideoApi as a graph binding through the module's getVideoApi(), with no other inputs.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.api.unison.VideoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryDependencies_GetVideoApiFactory implements Factory<VideoApi> {
  private final MediaPlayerFactoryDependencies module;

  public MediaPlayerFactoryDependencies_GetVideoApiFactory(MediaPlayerFactoryDependencies module) {
    this.module = module;
  }

  @Override
  public VideoApi get() {
    // Every get() asks the module afresh, and this class stores no result.
    return getVideoApi(module);
  }

  public static MediaPlayerFactoryDependencies_GetVideoApiFactory create(
      MediaPlayerFactoryDependencies module) {
    return new MediaPlayerFactoryDependencies_GetVideoApiFactory(module);
  }

  public static VideoApi getVideoApi(MediaPlayerFactoryDependencies instance) {
    // A null VideoApi from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getVideoApi());
  }
}
