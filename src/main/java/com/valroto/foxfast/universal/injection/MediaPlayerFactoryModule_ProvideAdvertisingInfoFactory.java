/*
 * Supplies AdvertisingInfo from MediaPlayerFactoryModule.provideAdvertisingInfo(). That method
 * takes no arguments, so the module instance is the only input.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryModule_ProvideAdvertisingInfoFactory implements Factory<AdvertisingInfo> {
  private final MediaPlayerFactoryModule module;

  public MediaPlayerFactoryModule_ProvideAdvertisingInfoFactory(MediaPlayerFactoryModule module) {
    this.module = module;
  }

  @Override
  public AdvertisingInfo get() {
    // Each request calls the module method again, and this class keeps no result between calls.
    return provideAdvertisingInfo(module);
  }

  public static MediaPlayerFactoryModule_ProvideAdvertisingInfoFactory create(
      MediaPlayerFactoryModule module) {
    return new MediaPlayerFactoryModule_ProvideAdvertisingInfoFactory(module);
  }

  public static AdvertisingInfo provideAdvertisingInfo(MediaPlayerFactoryModule instance) {
    // A null from the module becomes a NullPointerException here, so consumers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisingInfo());
  }
}
