/*
 * Produces an ActivityToolbarHelper from the module's provideToolbarHelper, given the
 * MviToolbarActivity from activityProvider. It takes the same module and activity provider types
 * as the MenuHelper factory, so both helpers can be built from one activity binding.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarActivity;
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MviToolbarActivityExtensionModule_ProvideToolbarHelperFactory implements Factory<ActivityToolbarHelper> {
  private final MviToolbarActivityExtensionModule module;

  private final Provider<MviToolbarActivity<?>> activityProvider;

  public MviToolbarActivityExtensionModule_ProvideToolbarHelperFactory(
      MviToolbarActivityExtensionModule module,
      Provider<MviToolbarActivity<?>> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityToolbarHelper get() {
    // The activity is looked up on every call, and nothing is stored, so repeated calls to get
    // return whatever the module returns each time.
    return provideToolbarHelper(module, activityProvider.get());
  }

  public static MviToolbarActivityExtensionModule_ProvideToolbarHelperFactory create(
      MviToolbarActivityExtensionModule module,
      Provider<MviToolbarActivity<?>> activityProvider) {
    return new MviToolbarActivityExtensionModule_ProvideToolbarHelperFactory(module, activityProvider);
  }

  public static ActivityToolbarHelper provideToolbarHelper(
      MviToolbarActivityExtensionModule instance, MviToolbarActivity<?> activity) {
    // A null result from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideToolbarHelper(activity));
  }
}
