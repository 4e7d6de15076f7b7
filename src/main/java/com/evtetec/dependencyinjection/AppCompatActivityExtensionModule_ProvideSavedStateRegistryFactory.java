/*
 * Gives the injection graph a SavedStateRegistry, obtained by the module's
 * provideSavedStateRegistry from the AppCompatActivity that activityProvider returns. get() looks
 * up the activity on each call and delegates to the static method.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.savedstate.SavedStateRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCompatActivityExtensionModule_ProvideSavedStateRegistryFactory implements Factory<SavedStateRegistry> {
  private final AppCompatActivityExtensionModule module;

  /**
   * Needs an AppCompatActivity binding; the module is not generic, so any activity bound to that
   * type is accepted.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public AppCompatActivityExtensionModule_ProvideSavedStateRegistryFactory(AppCompatActivityExtensionModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SavedStateRegistry get() {
    return provideSavedStateRegistry(module, activityProvider.get());
  }

  public static AppCompatActivityExtensionModule_ProvideSavedStateRegistryFactory create(
      AppCompatActivityExtensionModule module, Provider<AppCompatActivity> activityProvider) {
    return new AppCompatActivityExtensionModule_ProvideSavedStateRegistryFactory(module, activityProvider);
  }

  public static SavedStateRegistry provideSavedStateRegistry(AppCompatActivityExtensionModule instance,
      AppCompatActivity activity) {
    // A null registry from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedStateRegistry(activity));
  }
}
