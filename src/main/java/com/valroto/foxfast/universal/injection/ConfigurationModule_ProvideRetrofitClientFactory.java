/*
 * Supplies a RetrofitClient. It takes a RetrofitClient.Builder from its Provider, passes it to
 * ConfigurationModule.provideRetrofitClient and rejects a null result.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvideRetrofitClientFactory implements Factory<RetrofitClient> {
  private final ConfigurationModule module;

  private final Provider<RetrofitClient.Builder> builderProvider;

  public ConfigurationModule_ProvideRetrofitClientFactory(ConfigurationModule module,
      Provider<RetrofitClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public RetrofitClient get() {
    // The builder is pulled from the Provider on every call, so get() repeats the whole build each
    // time it is invoked.
    return provideRetrofitClient(module, builderProvider.get());
  }

  public static ConfigurationModule_ProvideRetrofitClientFactory create(ConfigurationModule module,
      Provider<RetrofitClient.Builder> builderProvider) {
    return new ConfigurationModule_ProvideRetrofitClientFactory(module, builderProvider);
  }

  public static RetrofitClient provideRetrofitClient(ConfigurationModule instance,
      RetrofitClient.Builder builder) {
    // A null from the module shows up here as a NullPointerException rather than as a later
    // failure where the client is used.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClient(builder));
  }
}
