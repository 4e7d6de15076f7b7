/*
 * Supplies an Interceptor by calling the module's provideHttpLoggingInterceptor each time get
 * runs, and keeps no copy of it. Unlike the NetworkModule factories, the value is returned without
 * a non-null check, so whatever the module returns passes through unchanged.
 */
package com.evtetec.networking;

import dagger.internal.Factory;

import okhttp3.Interceptor;

public final class BuildTypeDependentNetworkingModule_ProvideHttpLoggingInterceptorFactory implements Factory<Interceptor> {
  private final BuildTypeDependentNetworkingModule module;

  public BuildTypeDependentNetworkingModule_ProvideHttpLoggingInterceptorFactory(
      BuildTypeDependentNetworkingModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideHttpLoggingInterceptor(module);
  }

  public static BuildTypeDependentNetworkingModule_ProvideHttpLoggingInterceptorFactory create(
      BuildTypeDependentNetworkingModule module) {
    return new BuildTypeDependentNetworkingModule_ProvideHttpLoggingInterceptorFactory(module);
  }

  public static Interceptor provideHttpLoggingInterceptor(BuildTypeDependentNetworkingModule instance) {
    return instance.provideHttpLoggingInterceptor();
  }
}
