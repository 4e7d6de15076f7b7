/*
 * Builds a ConfigurationService from the ConfigurationApi resolved at each get(), leaving
 * construction details to the module. It follows the API factory, which needs a RetrofitClient,
 * and get() resolves the API before calling the module. Nothing is held beyond the module and the
 * provider.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.player.configuration.ConfigurationService;
import com.evtetec.dtci.media.player.configuration.retrofit.ConfigurationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvideConfigurationServiceFactory implements Factory<ConfigurationService> {
  private final ConfigurationModule module;

  private final Provider<ConfigurationApi> configurationApiProvider;

  public ConfigurationModule_ProvideConfigurationServiceFactory(
      ConfigurationModule module,
      Provider<ConfigurationApi> configurationApiProvider) {
    this.module = module;
    this.configurationApiProvider = configurationApiProvider;
  }

  @Override
  public ConfigurationService get() {
    return provideConfigurationService(module, configurationApiProvider.get());
  }

  public static ConfigurationModule_ProvideConfigurationServiceFactory create(
      ConfigurationModule module,
      Provider<ConfigurationApi> configurationApiProvider) {
    return new ConfigurationModule_ProvideConfigurationServiceFactory(module, configurationApiProvider);
  }

  /**
   * checkNotNullFromProvides turns any null from the module into NullPointerException.
   */
  public static ConfigurationService provideConfigurationService(
      ConfigurationModule instance,
      ConfigurationApi configurationApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationService(configurationApi));
  }
}
