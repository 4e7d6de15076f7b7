/*
 * Supplies the CustomPlaybackSessionFactory from the module with no dependencies. get() always
 * goes through the static helper, which calls the module anew each time. This class holds only the
 * module reference, so any reuse of one factory object across injections is up to the module
 * method.
 */
package com.valroto.foxfast.universal.injection;

import com.valroto.foxfast.universal.player.CustomPlaybackSessionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryModule_ProvideCustomPlaybackSessionFactoryFactory implements Factory<CustomPlaybackSessionFactory> {
  private final MediaPlayerFactoryModule module;

  public MediaPlayerFactoryModule_ProvideCustomPlaybackSessionFactoryFactory(
      MediaPlayerFactoryModule module) {
    this.module = module;
  }

  @Override
  public CustomPlaybackSessionFactory get() {
    return provideCustomPlaybackSessionFactory(module);
  }

  public static MediaPlayerFactoryModule_ProvideCustomPlaybackSessionFactoryFactory create(
      MediaPlayerFactoryModule module) {
    return new MediaPlayerFactoryModule_ProvideCustomPlaybackSessionFactoryFactory(module);
  }

  /**
   * A null from the module raises NullPointerException.
   */
  public static CustomPlaybackSessionFactory provideCustomPlaybackSessionFactory(
      MediaPlayerFactoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomPlaybackSessionFactory());
  }
}
