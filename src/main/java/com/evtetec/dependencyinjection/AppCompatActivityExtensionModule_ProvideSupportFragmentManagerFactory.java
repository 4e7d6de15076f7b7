/*
 * Supplies a FragmentManager by giving the FragmentActivity from activityProvider to the module's
 * provideSupportFragmentManager. Each get() repeats both the activity lookup and the module call.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCompatActivityExtensionModule_ProvideSupportFragmentManagerFactory implements Factory<FragmentManager> {
  private final AppCompatActivityExtensionModule module;

  /**
   * Depends on a FragmentActivity binding rather than AppCompatActivity, so something in the graph
   * must provide that type, such as the activity module's FragmentActivity factory.
   */
  private final Provider<FragmentActivity> activityProvider;

  public AppCompatActivityExtensionModule_ProvideSupportFragmentManagerFactory(
      AppCompatActivityExtensionModule module,
      Provider<FragmentActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentManager get() {
    return provideSupportFragmentManager(module, activityProvider.get());
  }

  public static AppCompatActivityExtensionModule_ProvideSupportFragmentManagerFactory create(
      AppCompatActivityExtensionModule module,
      Provider<FragmentActivity> activityProvider) {
    return new AppCompatActivityExtensionModule_ProvideSupportFragmentManagerFactory(module, activityProvider);
  }

  public static FragmentManager provideSupportFragmentManager(
      AppCompatActivityExtensionModule instance, FragmentActivity activity) {
    // Throws NullPointerException if the module returns null instead of a manager.
    return Preconditions.checkNotNullFromProvides(instance.provideSupportFragmentManager(activity));
  }
}
