/*
 * Supplies the root Courier by resolving a TelxSubcomponent.Builder and DeviceInfo and passing
 * both to TelemetryModule.provideRootCourier. The Courier it yields is the input to
 * MediaPlayerFactoryModule_ProvideTelxCreationAnalyticsTrackerFactory in this document. The get()
 * method forwards to the static method, which rejects a null result, and each call asks the module
 * again.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.common.DeviceInfo;
import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelemetryModule_ProvideRootCourierFactory implements Factory<Courier> {
  private final TelemetryModule module;

  /**
   * A provider of the builder is held, so each get() obtains its own TelxSubcomponent.Builder to
   * hand to the module.
   */
  private final Provider<TelxSubcomponent.Builder> telxSubcomponentBuilderProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public TelemetryModule_ProvideRootCourierFactory(
      TelemetryModule module,
      Provider<TelxSubcomponent.Builder> telxSubcomponentBuilderProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.telxSubcomponentBuilderProvider = telxSubcomponentBuilderProvider;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public Courier get() {
    // The subcomponent builder is resolved before DeviceInfo because Java evaluates arguments left
    // to right; if either provider throws, the module is never called.
    return provideRootCourier(module, telxSubcomponentBuilderProvider.get(), deviceInfoProvider.get());
  }

  public static TelemetryModule_ProvideRootCourierFactory create(
      TelemetryModule module,
      Provider<TelxSubcomponent.Builder> telxSubcomponentBuilderProvider,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new TelemetryModule_ProvideRootCourierFactory(module, telxSubcomponentBuilderProvider, deviceInfoProvider);
  }

  public static Courier provideRootCourier(
      TelemetryModule instance,
      TelxSubcomponent.Builder telxSubcomponentBuilder,
      DeviceInfo deviceInfo) {
    // Throws NullPointerException if the module returns null instead of a Courier.
    return Preconditions.checkNotNullFromProvides(instance.provideRootCourier(telxSubcomponentBuilder, deviceInfo));
  }
}
