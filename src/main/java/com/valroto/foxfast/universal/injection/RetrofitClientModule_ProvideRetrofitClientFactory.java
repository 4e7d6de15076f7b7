/*
 * Supplies a RetrofitClient by resolving a RetrofitClient.Builder and passing it to
 * RetrofitClientModule.provideRetrofitClient. The builder can come from
 * RetrofitClientModule_ProvidesRetrofitClientBuilderFactory in this document. The get() method
 * forwards to the static method, which rejects null, and each call asks the module again.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitClientModule_ProvideRetrofitClientFactory implements Factory<RetrofitClient> {
  private final RetrofitClientModule module;

  /**
   * A provider is held rather than a builder, so each get() can obtain a builder afresh.
   */
  private final Provider<RetrofitClient.Builder> builderProvider;

  public RetrofitClientModule_ProvideRetrofitClientFactory(
      RetrofitClientModule module,
      Provider<RetrofitClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public RetrofitClient get() {
    return provideRetrofitClient(module, builderProvider.get());
  }

  public static RetrofitClientModule_ProvideRetrofitClientFactory create(
      RetrofitClientModule module,
      Provider<RetrofitClient.Builder> builderProvider) {
    return new RetrofitClientModule_ProvideRetrofitClientFactory(module, builderProvider);
  }

  public static RetrofitClient provideRetrofitClient(
      RetrofitClientModule instance,
      RetrofitClient.Builder builder) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitClient(builder));
  }
}
