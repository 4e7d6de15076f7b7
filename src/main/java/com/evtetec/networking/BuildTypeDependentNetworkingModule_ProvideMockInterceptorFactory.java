/*
 * Supplies an Interceptor by calling the module's provideMockInterceptor on every get; this class
 * keeps no copy, so each call asks the module again. The value is returned as is, with no null
 * check.
 */
package com.evtetec.networking;

import dagger.internal.Factory;

import okhttp3.Interceptor;

public final class BuildTypeDependentNetworkingModule_ProvideMockInterceptorFactory implements Factory<Interceptor> {
  private final BuildTypeDependentNetworkingModule module;

  public BuildTypeDependentNetworkingModule_ProvideMockInterceptorFactory(
      BuildTypeDependentNetworkingModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return provideMockInterceptor(module);
  }

  public static BuildTypeDependentNetworkingModule_ProvideMockInterceptorFactory create(
      BuildTypeDependentNetworkingModule module) {
    return new BuildTypeDependentNetworkingModule_ProvideMockInterceptorFactory(module);
  }

  public static Interceptor provideMockInterceptor(BuildTypeDependentNetworkingModule instance) {
    return instance.provideMockInterceptor();
  }
}
