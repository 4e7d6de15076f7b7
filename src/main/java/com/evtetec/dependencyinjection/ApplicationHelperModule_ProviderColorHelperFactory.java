/*
 * Builds a ColorHelper through the module's providerColorHelper, using the Application obtained
 * from applicationProvider. get() and the static providerColorHelper form a two-step path: resolve
 * the Application, then call the module and null-check its result.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.ColorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationHelperModule_ProviderColorHelperFactory implements Factory<ColorHelper> {
  private final ApplicationHelperModule module;

  /**
   * Holds the Application source; it is not touched until get() runs.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationHelperModule_ProviderColorHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ColorHelper get() {
    return providerColorHelper(module, applicationProvider.get());
  }

  public static ApplicationHelperModule_ProviderColorHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderColorHelperFactory(module, applicationProvider);
  }

  public static ColorHelper providerColorHelper(ApplicationHelperModule instance,
      Application application) {
    // If the module returns null, a NullPointerException is thrown here rather than returning an
    // unusable helper.
    return Preconditions.checkNotNullFromProvides(instance.providerColorHelper(application));
  }
}
