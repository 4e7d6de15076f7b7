/*
 * Supplies DeviceInfo by passing the Application to TelemetryModule.provideDeviceInfo. The
 * DeviceInfo type is an input to both MediaPlayerFactoryModule_ProvideMediaPlayerFactoryFactory
 * and TelemetryModule_ProvideRootCourierFactory in this document. The get() method forwards to the
 * static method, which rejects null, and nothing is cached.
 */
package com.valroto.foxfast.universal.injection;

import android.app.Application;

import com.evtetec.common.DeviceInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryModule_ProvideDeviceInfoFactory implements Factory<DeviceInfo> {
  private final TelemetryModule module;

  private final Provider<Application> applicationProvider;

  public TelemetryModule_ProvideDeviceInfoFactory(
      TelemetryModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DeviceInfo get() {
    // The Application is resolved at call time and passed to the module unchanged.
    return provideDeviceInfo(module, applicationProvider.get());
  }

  public static TelemetryModule_ProvideDeviceInfoFactory create(
      TelemetryModule module,
      Provider<Application> applicationProvider) {
    return new TelemetryModule_ProvideDeviceInfoFactory(module, applicationProvider);
  }

  public static DeviceInfo provideDeviceInfo(
      TelemetryModule instance,
      Application application) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInfo(application));
  }
}
