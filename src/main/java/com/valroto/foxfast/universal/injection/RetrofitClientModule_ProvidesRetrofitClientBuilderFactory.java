/*
 * Supplies a RetrofitClient.Builder by passing the Application to
 * RetrofitClientModule.providesRetrofitClientBuilder. That builder is the input to
 * RetrofitClientModule_ProvideRetrofitClientFactory in this document, which makes this the start
 * of the client chain. The get() method forwards to the static method, which rejects null, and no
 * builder is cached here.
 */
package com.valroto.foxfast.universal.injection;

import android.app.Application;

import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RetrofitClientModule_ProvidesRetrofitClientBuilderFactory implements Factory<RetrofitClient.Builder> {
  private final RetrofitClientModule module;

  private final Provider<Application> applicationProvider;

  public RetrofitClientModule_ProvidesRetrofitClientBuilderFactory(
      RetrofitClientModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RetrofitClient.Builder get() {
    // The Application is resolved at call time and passed straight to the module.
    return providesRetrofitClientBuilder(module, applicationProvider.get());
  }

  public static RetrofitClientModule_ProvidesRetrofitClientBuilderFactory create(
      RetrofitClientModule module,
      Provider<Application> applicationProvider) {
    return new RetrofitClientModule_ProvidesRetrofitClientBuilderFactory(module, applicationProvider);
  }

  public static RetrofitClient.Builder providesRetrofitClientBuilder(
      RetrofitClientModule instance,
      Application application) {
    // A null builder from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofitClientBuilder(application));
  }
}
