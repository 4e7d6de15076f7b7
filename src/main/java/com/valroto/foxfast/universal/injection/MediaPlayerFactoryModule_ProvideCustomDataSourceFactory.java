/*
 * Supplies a CustomDataSource from MediaPlayerFactoryModule.provideCustomDataSource(). It takes no
 * inputs beyond the module instance.
 */
package com.valroto.foxfast.universal.injection;

import com.valroto.foxfast.universal.player.CustomDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryModule_ProvideCustomDataSourceFactory implements Factory<CustomDataSource> {
  private final MediaPlayerFactoryModule module;

  public MediaPlayerFactoryModule_ProvideCustomDataSourceFactory(MediaPlayerFactoryModule module) {
    this.module = module;
  }

  @Override
  public CustomDataSource get() {
    // The module method runs on each request, and no result is stored here.
    return provideCustomDataSource(module);
  }

  public static MediaPlayerFactoryModule_ProvideCustomDataSourceFactory create(
      MediaPlayerFactoryModule module) {
    return new MediaPlayerFactoryModule_ProvideCustomDataSourceFactory(module);
  }

  public static CustomDataSource provideCustomDataSource(MediaPlayerFactoryModule instance) {
    // A null CustomDataSource from the module raises a NullPointerException here, before any
    // consumer sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomDataSource());
  }
}
