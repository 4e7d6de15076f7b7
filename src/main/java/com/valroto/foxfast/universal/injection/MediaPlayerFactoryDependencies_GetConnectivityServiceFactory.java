/*
 * Exposes a ConnectivityService as a graph binding. Its value comes solely from the module's
 * getConnectivityService().
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.ConnectivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryDependencies_GetConnectivityServiceFactory implements Factory<ConnectivityService> {
  private final MediaPlayerFactoryDependencies module;

  public MediaPlayerFactoryDependencies_GetConnectivityServiceFactory(
      MediaPlayerFactoryDependencies module) {
    this.module = module;
  }

  @Override
  public ConnectivityService get() {
    // Each request calls the module again, and the result is not held here.
    return getConnectivityService(module);
  }

  public static MediaPlayerFactoryDependencies_GetConnectivityServiceFactory create(
      MediaPlayerFactoryDependencies module) {
    return new MediaPlayerFactoryDependencies_GetConnectivityServiceFactory(module);
  }

  public static ConnectivityService getConnectivityService(MediaPlayerFactoryDependencies instance) {
    // A null return from the module raises a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.getConnectivityService());
  }
}
