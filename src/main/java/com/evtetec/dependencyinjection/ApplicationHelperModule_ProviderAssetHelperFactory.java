/*
 * Obtains an AssetHelper by passing the Application from applicationProvider to the module's
 * providerAssetHelper. The static method here has the same name as the module method it calls, so
 * both must be kept in step when either changes.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.AssetHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationHelperModule_ProviderAssetHelperFactory implements Factory<AssetHelper> {
  private final ApplicationHelperModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationHelperModule_ProviderAssetHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AssetHelper get() {
    // The Application is looked up fresh on each call before the helper is built.
    return providerAssetHelper(module, applicationProvider.get());
  }

  public static ApplicationHelperModule_ProviderAssetHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderAssetHelperFactory(module, applicationProvider);
  }

  public static AssetHelper providerAssetHelper(ApplicationHelperModule instance,
      Application application) {
    // A null AssetHelper from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providerAssetHelper(application));
  }
}
