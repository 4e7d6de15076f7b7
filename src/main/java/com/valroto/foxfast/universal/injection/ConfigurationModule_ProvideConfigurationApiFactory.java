/*
 * Turns a RetrofitClient, resolved from its provider on each get(), into a ConfigurationApi by
 * calling the module. The configuration service factory in this package takes a ConfigurationApi
 * as input, which forms a chain from client to API to service. This class holds only the module
 * and the provider.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.player.configuration.retrofit.ConfigurationApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvideConfigurationApiFactory implements Factory<ConfigurationApi> {
  private final ConfigurationModule module;

  /**
   * Resolved only when get() runs, not when the factory is built.
   */
  private final Provider<RetrofitClient> retrofitClientProvider;

  public ConfigurationModule_ProvideConfigurationApiFactory(
      ConfigurationModule module,
      Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public ConfigurationApi get() {
    return provideConfigurationApi(module, retrofitClientProvider.get());
  }

  public static ConfigurationModule_ProvideConfigurationApiFactory create(
      ConfigurationModule module,
      Provider<RetrofitClient> retrofitClientProvider) {
    return new ConfigurationModule_ProvideConfigurationApiFactory(module, retrofitClientProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static ConfigurationApi provideConfigurationApi(
      ConfigurationModule instance,
      RetrofitClient retrofitClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationApi(retrofitClient));
  }
}
