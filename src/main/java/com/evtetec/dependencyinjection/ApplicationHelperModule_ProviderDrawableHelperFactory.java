/*
 * Supplies a DrawableHelper to Dagger by handing the Application to the module's
 * providerDrawableHelper method. The Application is fetched from its provider on each request. The
 * instance get method and the static helper share that one path, so the null check in the static
 * helper covers both.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.DrawableHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationHelperModule_ProviderDrawableHelperFactory implements Factory<DrawableHelper> {
  private final ApplicationHelperModule module;

  /**
   * Read only inside get, so the Application is resolved when a DrawableHelper is requested, not
   * when the factory is built.
   */
  private final Provider<Application> applicationProvider;

  public ApplicationHelperModule_ProviderDrawableHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DrawableHelper get() {
    return providerDrawableHelper(module, applicationProvider.get());
  }

  public static ApplicationHelperModule_ProviderDrawableHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderDrawableHelperFactory(module, applicationProvider);
  }

  public static DrawableHelper providerDrawableHelper(ApplicationHelperModule instance,
      Application application) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerDrawableHelper(application));
  }
}
