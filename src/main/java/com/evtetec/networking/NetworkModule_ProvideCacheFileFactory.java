/*
 * Produces a File by handing the Application and a file name to the module's provideCacheFile,
 * fetching both from providers on each get. A null result from the module is rejected with
 * NullPointerException by checkNotNullFromProvides.
 */
package com.evtetec.networking;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class NetworkModule_ProvideCacheFileFactory implements Factory<File> {
  private final NetworkModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<String> cacheFileNameProvider;

  public NetworkModule_ProvideCacheFileFactory(NetworkModule module,
      Provider<Application> applicationProvider, Provider<String> cacheFileNameProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.cacheFileNameProvider = cacheFileNameProvider;
  }

  @Override
  public File get() {
    // Asks for the Application before the file name, and each provider is called once per get.
    return provideCacheFile(module, applicationProvider.get(), cacheFileNameProvider.get());
  }

  public static NetworkModule_ProvideCacheFileFactory create(NetworkModule module,
      Provider<Application> applicationProvider, Provider<String> cacheFileNameProvider) {
    return new NetworkModule_ProvideCacheFileFactory(module, applicationProvider, cacheFileNameProvider);
  }

  public static File provideCacheFile(NetworkModule instance, Application application,
      String fileName) {
    return Preconditions.checkNotNullFromProvides(instance.provideCacheFile(application, fileName));
  }
}
