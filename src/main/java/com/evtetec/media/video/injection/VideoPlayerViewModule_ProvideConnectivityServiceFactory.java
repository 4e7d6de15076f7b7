/*
 * Supplies a ConnectivityService from VideoPlayerViewModule, which builds it from the Android
 * Application. The Application provider is stored unresolved and read on each get(), then passed
 * through the static provideConnectivityService, which calls the module and null-checks the
 * result.
 */
package com.evtetec.media.video.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerViewModule_ProvideConnectivityServiceFactory implements Factory<ConnectivityService> {
  /**
   * The module here is VideoPlayerViewModule, not the VideoPlayerViewModelModule used by the other
   * factories in this package.
   */
  private final VideoPlayerViewModule module;

  private final Provider<Application> applicationProvider;

  public VideoPlayerViewModule_ProvideConnectivityServiceFactory(VideoPlayerViewModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityService get() {
    return provideConnectivityService(module, applicationProvider.get());
  }

  public static VideoPlayerViewModule_ProvideConnectivityServiceFactory create(
      VideoPlayerViewModule module, Provider<Application> applicationProvider) {
    return new VideoPlayerViewModule_ProvideConnectivityServiceFactory(module, applicationProvider);
  }

  public static ConnectivityService provideConnectivityService(VideoPlayerViewModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityService(application));
  }
}
