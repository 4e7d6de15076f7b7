/*
 * Obtains the Application through the module's provideApplication, given the activity T from
 * activityProvider. Application is the type the ApplicationHelperModule factories request.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCompatActivityModule_ProvideApplicationFactory<T extends AppCompatActivity> implements Factory<Application> {
  private final AppCompatActivityModule<T> module;

  /**
   * Looked up on every get(); this factory keeps no Application of its own.
   */
  private final Provider<T> activityProvider;

  public AppCompatActivityModule_ProvideApplicationFactory(AppCompatActivityModule<T> module,
      Provider<T> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Application get() {
    return provideApplication(module, activityProvider.get());
  }

  public static <T extends AppCompatActivity> AppCompatActivityModule_ProvideApplicationFactory<T> create(
      AppCompatActivityModule<T> module, Provider<T> activityProvider) {
    return new AppCompatActivityModule_ProvideApplicationFactory<>(module, activityProvider);
  }

  public static <T extends AppCompatActivity> Application provideApplication(
      AppCompatActivityModule<T> instance, T activity) {
    // Rejects a null Application from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication(activity));
  }
}
