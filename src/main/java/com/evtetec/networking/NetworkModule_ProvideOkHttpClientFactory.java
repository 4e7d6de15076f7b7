/*
 * Assembles an OkHttpClient by passing two Interceptors and a Cache to the module's
 * provideOkHttpClient. All three come from separate providers and are fetched on each get. The
 * result passes through checkNotNullFromProvides, so a null client from the module ends in
 * NullPointerException.
 */
package com.evtetec.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Interceptor> mockInterceptorProvider;

  private final Provider<Interceptor> httpLoggingInterceptorProvider;

  private final Provider<Cache> cacheProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Interceptor> mockInterceptorProvider,
      Provider<Interceptor> httpLoggingInterceptorProvider, Provider<Cache> cacheProvider) {
    this.module = module;
    this.mockInterceptorProvider = mockInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public OkHttpClient get() {
    // Both interceptors share the type Interceptor, so the order of the providers here must match
    // the module's parameter order. Swapping them would still compile but would put each
    // interceptor in the other's place. Arguments are evaluated left to right, so the mock,
    // logging and cache providers are asked in that order.
    return provideOkHttpClient(module, mockInterceptorProvider.get(), httpLoggingInterceptorProvider.get(), cacheProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Interceptor> mockInterceptorProvider,
      Provider<Interceptor> httpLoggingInterceptorProvider, Provider<Cache> cacheProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, mockInterceptorProvider, httpLoggingInterceptorProvider, cacheProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule instance, Interceptor mockInterceptor,
      Interceptor httpLoggingInterceptor, Cache cache) {
    return Preconditions.checkNotNullFromProvides(instance.provideOkHttpClient(mockInterceptor, httpLoggingInterceptor, cache));
  }
}
