/*
 * Hands Dagger a StringHelper built by the module's providerStringHelper from the Application. The
 * static create method and the constructor do the same thing and only store the module and
 * provider. No Application is requested until get runs.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationHelperModule_ProviderStringHelperFactory implements Factory<StringHelper> {
  private final ApplicationHelperModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationHelperModule_ProviderStringHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public StringHelper get() {
    // This class holds no instance, so each call asks applicationProvider again and calls the
    // module again.
    return providerStringHelper(module, applicationProvider.get());
  }

  public static ApplicationHelperModule_ProviderStringHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderStringHelperFactory(module, applicationProvider);
  }

  public static StringHelper providerStringHelper(ApplicationHelperModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providerStringHelper(application));
  }
}
