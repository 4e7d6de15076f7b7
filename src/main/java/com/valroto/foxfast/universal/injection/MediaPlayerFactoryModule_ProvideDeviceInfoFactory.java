/*
 * Derives DeviceInfo from the Application object, which the provider supplies at each get(), by
 * calling the module. The exo player selector factory takes the same Application input type, so
 * both draw on one kind of binding.
 */
package com.valroto.foxfast.universal.injection;

import android.app.Application;

import com.evtetec.common.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlayerFactoryModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  private final MediaPlayerFactoryModule module;

  private final Provider<Application> applicationProvider;

  public MediaPlayerFactoryModule_ProvideDeviceInfoFactory(
      MediaPlayerFactoryModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceInfo get() {
    return provideDeviceInfo(module, applicationProvider.get());
  }

  public static MediaPlayerFactoryModule_ProvideDeviceInfoFactory create(
      MediaPlayerFactoryModule module,
      Provider<Application> applicationProvider) {
    return new MediaPlayerFactoryModule_ProvideDeviceInfoFactory(module, applicationProvider);
  }

  /**
   * Static path shared by get(). A null DeviceInfo from the module becomes NullPointerException.
   */
  public static DeviceInfo provideDeviceInfo(
      MediaPlayerFactoryModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfo(application));
  }
}
