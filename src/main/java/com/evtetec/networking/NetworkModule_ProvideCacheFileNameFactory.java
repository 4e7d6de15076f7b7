/*
 * Supplies a String from the module's provideCacheFileName each time get runs.
 * checkNotNullFromProvides throws NullPointerException if the module returns null.
 */
package com.evtetec.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideCacheFileNameFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideCacheFileNameFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideCacheFileName(module);
  }

  public static NetworkModule_ProvideCacheFileNameFactory create(NetworkModule module) {
    return new NetworkModule_ProvideCacheFileNameFactory(module);
  }

  public static String provideCacheFileName(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheFileName());
  }
}
