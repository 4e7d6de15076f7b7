/*
 * Supplies a PlaybackApi by resolving a RetrofitClient and passing it to
 * ServiceModule.provideMediaApi. The client can come from
 * RetrofitClientModule_ProvideRetrofitClientFactory in this document. The get() method forwards to
 * the static method, which rejects null, and each call asks the module again.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.net.RetrofitClient;
import com.valroto.foxfast.universal.injection.service.PlaybackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideMediaApiFactory implements Factory<PlaybackApi> {
  private final ServiceModule module;

  /**
   * Uses the same RetrofitClient type as ServiceModule_ProvideVideoApiFactory.
   */
  private final Provider<RetrofitClient> retrofitClientProvider;

  public ServiceModule_ProvideMediaApiFactory(
      ServiceModule module,
      Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public PlaybackApi get() {
    return provideMediaApi(module, retrofitClientProvider.get());
  }

  public static ServiceModule_ProvideMediaApiFactory create(
      ServiceModule module,
      Provider<RetrofitClient> retrofitClientProvider) {
    return new ServiceModule_ProvideMediaApiFactory(module, retrofitClientProvider);
  }

  public static PlaybackApi provideMediaApi(
      ServiceModule instance,
      RetrofitClient retrofitClient) {
    // A null PlaybackApi from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaApi(retrofitClient));
  }
}
