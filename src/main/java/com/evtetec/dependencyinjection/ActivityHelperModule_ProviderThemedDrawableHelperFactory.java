/*
 * Dagger factory that yields a ThemedDrawableHelper, asking the module's
 * providerThemedDrawableHelper to build it from an Activity obtained through an injected provider.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;

import com.evtetec.helper.app.ThemedDrawableHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityHelperModule_ProviderThemedDrawableHelperFactory implements Factory<ThemedDrawableHelper> {
  private final ActivityHelperModule module;

  private final Provider<Activity> activityProvider;

  public ActivityHelperModule_ProviderThemedDrawableHelperFactory(ActivityHelperModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ThemedDrawableHelper get() {
    // The Activity is resolved on every get, and the helper is not cached by this factory.
    return providerThemedDrawableHelper(module, activityProvider.get());
  }

  public static ActivityHelperModule_ProviderThemedDrawableHelperFactory create(
      ActivityHelperModule module, Provider<Activity> activityProvider) {
    // Captures the module and provider without touching them, deferring all work to get.
    return new ActivityHelperModule_ProviderThemedDrawableHelperFactory(module, activityProvider);
  }

  public static ThemedDrawableHelper providerThemedDrawableHelper(ActivityHelperModule instance,
      Activity activity) {
    // Throws NullPointerException if the module returns null, keeping injected helpers non-null.
    return Preconditions.checkNotNullFromProvides(instance.providerThemedDrawableHelper(activity));
  }
}
