/*
 * Produces the ConfigurationSubcomponent from the module and a Builder fetched from its provider
 * on each get(). The authentication, service and media player subcomponent factories in this
 * package each take a ConfigurationSubcomponent as input, which is the type this class yields.
 */
package com.valroto.foxfast.universal.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideConfigurationSubcomponentFactory implements Factory<ConfigurationSubcomponent> {
  private final ApplicationModule module;

  private final Provider<ConfigurationSubcomponent.Builder> builderProvider;

  public ApplicationModule_ProvideConfigurationSubcomponentFactory(
      ApplicationModule module,
      Provider<ConfigurationSubcomponent.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ConfigurationSubcomponent get() {
    return provideConfigurationSubcomponent(module, builderProvider.get());
  }

  public static ApplicationModule_ProvideConfigurationSubcomponentFactory create(
      ApplicationModule module,
      Provider<ConfigurationSubcomponent.Builder> builderProvider) {
    return new ApplicationModule_ProvideConfigurationSubcomponentFactory(module, builderProvider);
  }

  /**
   * A null subcomponent from the module is turned into NullPointerException rather than returned.
   */
  public static ConfigurationSubcomponent provideConfigurationSubcomponent(
      ApplicationModule instance,
      ConfigurationSubcomponent.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationSubcomponent(builder));
  }
}
