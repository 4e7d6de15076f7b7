/*
 * Builds an OkHttp Cache by calling the module's provideCache with a File and a size, both pulled
 * from providers on each get. The module's result must be non-null, because
 * checkNotNullFromProvides throws NullPointerException otherwise.
 */
package com.evtetec.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<File> cacheFileProvider;

  private final Provider<Long> cacheFileSizeProvider;

  public NetworkModule_ProvideCacheFactory(NetworkModule module,
      Provider<File> cacheFileProvider, Provider<Long> cacheFileSizeProvider) {
    this.module = module;
    this.cacheFileProvider = cacheFileProvider;
    this.cacheFileSizeProvider = cacheFileSizeProvider;
  }

  @Override
  public Cache get() {
    // The Long from cacheFileSizeProvider is unboxed into provideCache's long parameter, so a null
    // size throws NullPointerException before the module is called.
    return provideCache(module, cacheFileProvider.get(), cacheFileSizeProvider.get());
  }

  public static NetworkModule_ProvideCacheFactory create(NetworkModule module,
      Provider<File> cacheFileProvider, Provider<Long> cacheFileSizeProvider) {
    return new NetworkModule_ProvideCacheFactory(module, cacheFileProvider, cacheFileSizeProvider);
  }

  public static Cache provideCache(NetworkModule instance, File cacheFile, long cacheFileSize) {
    return Preconditions.checkNotNullFromProvides(instance.provideCache(cacheFile, cacheFileSize));
  }
}
