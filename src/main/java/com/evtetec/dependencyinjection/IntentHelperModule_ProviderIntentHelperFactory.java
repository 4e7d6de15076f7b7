/*
 * Builds an IntentHelper for Dagger from an ActivityHelper, so it depends on the binding that
 * supplies ActivityHelper rather than on the Application. get resolves that dependency first. The
 * static providerIntentHelper then calls the module and checks the result for null.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.IntentHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IntentHelperModule_ProviderIntentHelperFactory implements Factory<IntentHelper> {
  private final IntentHelperModule module;

  /**
   * Only dereferenced inside get, so an ActivityHelper is obtained per request and creating this
   * factory resolves nothing.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  public IntentHelperModule_ProviderIntentHelperFactory(IntentHelperModule module,
      Provider<ActivityHelper> activityHelperProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
  }

  @Override
  public IntentHelper get() {
    return providerIntentHelper(module, activityHelperProvider.get());
  }

  public static IntentHelperModule_ProviderIntentHelperFactory create(IntentHelperModule module,
      Provider<ActivityHelper> activityHelperProvider) {
    return new IntentHelperModule_ProviderIntentHelperFactory(module, activityHelperProvider);
  }

  public static IntentHelper providerIntentHelper(IntentHelperModule instance,
      ActivityHelper activityHelper) {
    // A null IntentHelper from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providerIntentHelper(activityHelper));
  }
}
