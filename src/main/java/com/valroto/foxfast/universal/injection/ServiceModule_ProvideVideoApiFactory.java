/*
 * Supplies a VideoApi by resolving a RetrofitClient and passing it to
 * ServiceModule.provideVideoApi. The VideoApi it produces is an input to
 * MediaPlayerFactoryModule_ProvideVideoRepositoryFactory in this document. The get() method
 * forwards to the static method, which rejects null, and nothing is cached.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.api.unison.VideoApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideVideoApiFactory implements Factory<VideoApi> {
  private final ServiceModule module;

  private final Provider<RetrofitClient> retrofitClientProvider;

  public ServiceModule_ProvideVideoApiFactory(
      ServiceModule module,
      Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public VideoApi get() {
    // The RetrofitClient is fetched on every call, not held by this factory.
    return provideVideoApi(module, retrofitClientProvider.get());
  }

  public static ServiceModule_ProvideVideoApiFactory create(
      ServiceModule module,
      Provider<RetrofitClient> retrofitClientProvider) {
    return new ServiceModule_ProvideVideoApiFactory(module, retrofitClientProvider);
  }

  public static VideoApi provideVideoApi(
      ServiceModule instance,
      RetrofitClient retrofitClient) {
    // Throws NullPointerException if the module returns null instead of a VideoApi.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoApi(retrofitClient));
  }
}
