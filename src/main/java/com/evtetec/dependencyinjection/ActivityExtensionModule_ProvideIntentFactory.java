/*
 * Dagger factory that produces an Intent by passing an Activity, taken from an injected provider,
 * to the module's provideIntent.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;
import android.content.Intent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityExtensionModule_ProvideIntentFactory implements Factory<Intent> {
  private final ActivityExtensionModule module;

  private final Provider<Activity> activityProvider;

  public ActivityExtensionModule_ProvideIntentFactory(ActivityExtensionModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Intent get() {
    // The Activity is fetched anew on each get, and no result is cached here.
    return provideIntent(module, activityProvider.get());
  }

  public static ActivityExtensionModule_ProvideIntentFactory create(ActivityExtensionModule module,
      Provider<Activity> activityProvider) {
    return new ActivityExtensionModule_ProvideIntentFactory(module, activityProvider);
  }

  public static Intent provideIntent(ActivityExtensionModule instance, Activity activity) {
    // Throws NullPointerException if the module returns null, so callers never receive a null
    // Intent.
    return Preconditions.checkNotNullFromProvides(instance.provideIntent(activity));
  }
}
