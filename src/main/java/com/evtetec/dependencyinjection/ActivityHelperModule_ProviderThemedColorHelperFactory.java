/*
 * Dagger factory that yields a ThemedColorHelper built by the module's providerThemedColorHelper
 * from an Activity obtained through an injected provider.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;

import com.evtetec.helper.app.ThemedColorHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityHelperModule_ProviderThemedColorHelperFactory implements Factory<ThemedColorHelper> {
  private final ActivityHelperModule module;

  private final Provider<Activity> activityProvider;

  public ActivityHelperModule_ProviderThemedColorHelperFactory(ActivityHelperModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ThemedColorHelper get() {
    // Each call fetches the Activity again and delegates to the static method below.
    return providerThemedColorHelper(module, activityProvider.get());
  }

  public static ActivityHelperModule_ProviderThemedColorHelperFactory create(
      ActivityHelperModule module, Provider<Activity> activityProvider) {
    // Stores the arguments only; the provider is not queried at creation time.
    return new ActivityHelperModule_ProviderThemedColorHelperFactory(module, activityProvider);
  }

  public static ThemedColorHelper providerThemedColorHelper(ActivityHelperModule instance,
      Activity activity) {
    // The module's result is null-checked, so a null helper becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providerThemedColorHelper(activity));
  }
}
