/*
 * Produces a NotificationHelper for Dagger from the module method providerNotificationHelper,
 * which is given the Application. get resolves the Application first and then delegates to the
 * static helper. The static helper can also be called directly when the module and Application are
 * already at hand.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.helper.app.NotificationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationHelperModule_ProviderNotificationHelperFactory implements Factory<NotificationHelper> {
  private final ApplicationHelperModule module;

  private final Provider<Application> applicationProvider;

  public ApplicationHelperModule_ProviderNotificationHelperFactory(ApplicationHelperModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NotificationHelper get() {
    return providerNotificationHelper(module, applicationProvider.get());
  }

  public static ApplicationHelperModule_ProviderNotificationHelperFactory create(
      ApplicationHelperModule module, Provider<Application> applicationProvider) {
    return new ApplicationHelperModule_ProviderNotificationHelperFactory(module, applicationProvider);
  }

  public static NotificationHelper providerNotificationHelper(ApplicationHelperModule instance,
      Application application) {
    // A null return from the module method makes checkNotNullFromProvides throw a
    // NullPointerException instead of passing null on to whatever is being injected.
    return Preconditions.checkNotNullFromProvides(instance.providerNotificationHelper(application));
  }
}
