/*
 * Presents the activity T as a FragmentActivity using the module's provideFragmentActivity, with
 * the activity taken from activityProvider on each get(). FragmentActivity is the type the support
 * fragment manager factory asks for.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppCompatActivityModule_ProvideFragmentActivityFactory<T extends AppCompatActivity> implements Factory<FragmentActivity> {
  private final AppCompatActivityModule<T> module;

  /**
   * Provider of the concrete activity, bounded to AppCompatActivity, which in AndroidX is a
   * FragmentActivity subclass.
   */
  private final Provider<T> activityProvider;

  public AppCompatActivityModule_ProvideFragmentActivityFactory(AppCompatActivityModule<T> module,
      Provider<T> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FragmentActivity get() {
    return provideFragmentActivity(module, activityProvider.get());
  }

  public static <T extends AppCompatActivity> AppCompatActivityModule_ProvideFragmentActivityFactory<T> create(
      AppCompatActivityModule<T> module, Provider<T> activityProvider) {
    return new AppCompatActivityModule_ProvideFragmentActivityFactory<>(module, activityProvider);
  }

  public static <T extends AppCompatActivity> FragmentActivity provideFragmentActivity(
      AppCompatActivityModule<T> instance, T activity) {
    // A null result from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentActivity(activity));
  }
}
