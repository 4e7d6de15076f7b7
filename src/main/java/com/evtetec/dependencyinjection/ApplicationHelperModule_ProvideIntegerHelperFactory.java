/*
 * Creates an IntegerHelper from the Application by calling the module's provideIntegerHelper with
 * the instance from applicationProvider. The factory stores only the module and the provider, so
 * each get() asks the module again.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.IntegerHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationHelperModule_ProvideIntegerHelperFactory implements Factory<IntegerHelper> {
  private final ApplicationHelperModule module;

  /**
   * Each get() resolves the Application here before the module is invoked.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationHelperModule_ProvideIntegerHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public IntegerHelper get() {
    return provideIntegerHelper(module, applicationProvider.get());
  }

  public static ApplicationHelperModule_ProvideIntegerHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProvideIntegerHelperFactory(module, applicationProvider);
  }

  public static IntegerHelper provideIntegerHelper(ApplicationHelperModule instance,
      Application application) {
    // A null helper from the module triggers a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideIntegerHelper(application));
  }
}
