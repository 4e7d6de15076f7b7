/*
 * Supplies a ConnectivityService by passing the Application to
 * ServiceModule.provideConnectivityService. The get() method resolves the Application on each call
 * and forwards it to the static method, which rejects a null result. Nothing is cached, so
 * repeated get() calls reach the module each time.
 */
package com.valroto.foxfast.universal.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideConnectivityServiceFactory implements Factory<ConnectivityService> {
  private final ServiceModule module;

  /**
   * Resolved only inside get(), so creating this factory needs no Application yet.
   */
  private final Provider<Application> applicationProvider;

  public ServiceModule_ProvideConnectivityServiceFactory(
      ServiceModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ConnectivityService get() {
    return provideConnectivityService(module, applicationProvider.get());
  }

  public static ServiceModule_ProvideConnectivityServiceFactory create(
      ServiceModule module,
      Provider<Application> applicationProvider) {
    return new ServiceModule_ProvideConnectivityServiceFactory(module, applicationProvider);
  }

  public static ConnectivityService provideConnectivityService(
      ServiceModule instance,
      Application application) {
    // Throws NullPointerException if the module returns null instead of a ConnectivityService.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityService(application));
  }
}
