/*
 * Supplies a RetrofitClient.Builder made from a base URL String that comes through a Provider. Its
 * output type matches the builder input that ConfigurationModule_ProvideRetrofitClientFactory
 * expects.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesRetrofitClientBuilderFactory implements Factory<RetrofitClient.Builder> {
  private final ConfigurationModule module;

  private final Provider<String> baseUrlProvider;

  public ConfigurationModule_ProvidesRetrofitClientBuilderFactory(ConfigurationModule module,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public RetrofitClient.Builder get() {
    // The base URL is read from its Provider at call time, not captured in the constructor, so
    // each get() uses whatever String the graph binds at that moment.
    return providesRetrofitClientBuilder(module, baseUrlProvider.get());
  }

  public static ConfigurationModule_ProvidesRetrofitClientBuilderFactory create(
      ConfigurationModule module, Provider<String> baseUrlProvider) {
    return new ConfigurationModule_ProvidesRetrofitClientBuilderFactory(module, baseUrlProvider);
  }

  public static RetrofitClient.Builder providesRetrofitClientBuilder(ConfigurationModule instance,
      String baseUrl) {
    // Only the module's result is null-checked here, and the baseUrl argument passes through
    // unchecked.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitClientBuilder(baseUrl));
  }
}
