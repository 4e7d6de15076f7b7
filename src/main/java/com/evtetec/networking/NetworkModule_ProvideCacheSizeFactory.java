/*
 * Supplies a size as a primitive long from the module's provideCacheSize. get boxes it into a Long
 * for the Factory contract, and because a primitive cannot be null, no null check is needed.
 */
package com.evtetec.networking;

import dagger.internal.Factory;

public final class NetworkModule_ProvideCacheSizeFactory implements Factory<Long> {
  private final NetworkModule module;

  public NetworkModule_ProvideCacheSizeFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Long get() {
    return provideCacheSize(module);
  }

  public static NetworkModule_ProvideCacheSizeFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCacheSizeFactory(module);
  }

  public static long provideCacheSize(NetworkModule instance) {
    return instance.provideCacheSize();
  }
}
