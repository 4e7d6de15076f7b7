/*
 * Gives Dagger a FontHelper on demand. get pulls the Application from its provider and passes it,
 * with the module, to providerFontHelper, which calls the module method and rejects a null result.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.FontHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationHelperModule_ProviderFontHelperFactory implements Factory<FontHelper> {
  private final ApplicationHelperModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationHelperModule_ProviderFontHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FontHelper get() {
    // Nothing is cached here, so each call runs the module method again; whether callers share one
    // FontHelper depends on that method.
    return providerFontHelper(module, applicationProvider.get());
  }

  public static ApplicationHelperModule_ProviderFontHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderFontHelperFactory(module, applicationProvider);
  }

  public static FontHelper providerFontHelper(ApplicationHelperModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providerFontHelper(application));
  }
}
