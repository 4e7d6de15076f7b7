/*
 * Dagger factory that supplies a PlayServicesHelper by passing an Activity from an injected
 * provider to the module's providerPlayServicesHelper and rejecting a null result.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;

import com.evtetec.helper.app.PlayServicesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityHelperModule_ProviderPlayServicesHelperFactory implements Factory<PlayServicesHelper> {
  private final ActivityHelperModule module;

  private final Provider<Activity> activityProvider;

  public ActivityHelperModule_ProviderPlayServicesHelperFactory(ActivityHelperModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public PlayServicesHelper get() {
    // Resolves the Activity on each call; no instance is kept between gets.
    return providerPlayServicesHelper(module, activityProvider.get());
  }

  public static ActivityHelperModule_ProviderPlayServicesHelperFactory create(
      ActivityHelperModule module, Provider<Activity> activityProvider) {
    // Only wraps the module and provider; nothing is created until get runs.
    return new ActivityHelperModule_ProviderPlayServicesHelperFactory(module, activityProvider);
  }

  public static PlayServicesHelper providerPlayServicesHelper(ActivityHelperModule instance,
      Activity activity) {
    // Usable without a factory instance; throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.providerPlayServicesHelper(activity));
  }
}
