/*
 * Builds the ServiceSubcomponent from a Builder and the ConfigurationSubcomponent, both resolved
 * fresh on every get() and handed to the module. The builder provider is called before the
 * configuration provider, following Java's left-to-right argument evaluation. The shape matches
 * the authentication factory in this package: the same two kinds of input, in the same order.
 */
package com.valroto.foxfast.universal.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideServiceSubcomponentFactory implements Factory<ServiceSubcomponent> {
  private final ApplicationModule module;

  private final Provider<ServiceSubcomponent.Builder> builderProvider;

  private final Provider<ConfigurationSubcomponent> configurationSubcomponentProvider;

  /**
   * Construction only stores the providers, and no lookup happens until get().
   */
  public ApplicationModule_ProvideServiceSubcomponentFactory(
      ApplicationModule module,
      Provider<ServiceSubcomponent.Builder> builderProvider,
      Provider<ConfigurationSubcomponent> configurationSubcomponentProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.configurationSubcomponentProvider = configurationSubcomponentProvider;
  }

  @Override
  public ServiceSubcomponent get() {
    return provideServiceSubcomponent(module, builderProvider.get(), configurationSubcomponentProvider.get());
  }

  public static ApplicationModule_ProvideServiceSubcomponentFactory create(
      ApplicationModule module,
      Provider<ServiceSubcomponent.Builder> builderProvider,
      Provider<ConfigurationSubcomponent> configurationSubcomponentProvider) {
    return new ApplicationModule_ProvideServiceSubcomponentFactory(module, builderProvider, configurationSubcomponentProvider);
  }

  /**
   * Static path used by get(). A null subcomponent from the module becomes a NullPointerException.
   */
  public static ServiceSubcomponent provideServiceSubcomponent(
      ApplicationModule instance,
      ServiceSubcomponent.Builder builder,
      ConfigurationSubcomponent configurationSubcomponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceSubcomponent(builder, configurationSubcomponent));
  }
}
