/*
 * Supplies a LayoutHelper built by the module's provideLayoutHelper from the Application that
 * applicationProvider yields. get() performs the lookup and delegates to the static method, which
 * callers already holding an Application may also call directly.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.LayoutHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationHelperModule_ProvideLayoutHelperFactory implements Factory<LayoutHelper> {
  private final ApplicationHelperModule module;

  /**
   * Same dependency type as the other helper factories of this module; each factory holds its own
   * provider reference.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationHelperModule_ProvideLayoutHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LayoutHelper get() {
    return provideLayoutHelper(module, applicationProvider.get());
  }

  public static ApplicationHelperModule_ProvideLayoutHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProvideLayoutHelperFactory(module, applicationProvider);
  }

  public static LayoutHelper provideLayoutHelper(ApplicationHelperModule instance,
      Application application) {
    // Throws NullPointerException if provideLayoutHelper returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLayoutHelper(application));
  }
}
