/*
 * Dagger factory that supplies an Intent's extras Bundle by passing an Intent, taken from an
 * injected provider, to the module's provideIntentExtras.
 */
package com.evtetec.dependencyinjection;

import android.content.Intent;
import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityExtensionModule_ProvideIntentExtrasFactory implements Factory<Bundle> {
  private final ActivityExtensionModule module;

  private final Provider<Intent> intentProvider;

  public ActivityExtensionModule_ProvideIntentExtrasFactory(ActivityExtensionModule module,
      Provider<Intent> intentProvider) {
    this.module = module;
    this.intentProvider = intentProvider;
  }

  @Override
  public Bundle get() {
    // Asks the provider for an Intent on every get, so nothing is cached between calls.
    return provideIntentExtras(module, intentProvider.get());
  }

  public static ActivityExtensionModule_ProvideIntentExtrasFactory create(
      ActivityExtensionModule module, Provider<Intent> intentProvider) {
    return new ActivityExtensionModule_ProvideIntentExtrasFactory(module, intentProvider);
  }

  public static Bundle provideIntentExtras(ActivityExtensionModule instance, Intent intent) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // injected Bundles are non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideIntentExtras(intent));
  }
}
