/*
 * Supplies the TelemetrySubcomponent from a Builder alone besides the module, so unlike the
 * service and authentication factories it takes no configuration subcomponent. get() fetches a new
 * Builder from the provider each time and lets the module build from it.
 */
package com.valroto.foxfast.universal.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideTelemetrySubcomponentFactory implements Factory<TelemetrySubcomponent> {
  private final ApplicationModule module;

  private final Provider<TelemetrySubcomponent.Builder> builderProvider;

  public ApplicationModule_ProvideTelemetrySubcomponentFactory(
      ApplicationModule module,
      Provider<TelemetrySubcomponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public TelemetrySubcomponent get() {
    return provideTelemetrySubcomponent(module, builderProvider.get());
  }

  public static ApplicationModule_ProvideTelemetrySubcomponentFactory create(
      ApplicationModule module,
      Provider<TelemetrySubcomponent.Builder> builderProvider) {
    return new ApplicationModule_ProvideTelemetrySubcomponentFactory(module, builderProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static TelemetrySubcomponent provideTelemetrySubcomponent(
      ApplicationModule instance,
      TelemetrySubcomponent.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideTelemetrySubcomponent(builder));
  }
}
