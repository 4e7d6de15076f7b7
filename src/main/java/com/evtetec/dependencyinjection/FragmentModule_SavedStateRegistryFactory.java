/*
 * Offers the SavedStateRegistry from FragmentModule.savedStateRegistry as an injectable value,
 * with the module as its only input.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import androidx.savedstate.SavedStateRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_SavedStateRegistryFactory<T extends Fragment> implements Factory<SavedStateRegistry> {
  private final FragmentModule<T> module;

  public FragmentModule_SavedStateRegistryFactory(FragmentModule<T> module) {
    this.module = module;
  }

  @Override
  public SavedStateRegistry get() {
    return savedStateRegistry(module);
  }

  public static <T extends Fragment> FragmentModule_SavedStateRegistryFactory<T> create(
      FragmentModule<T> module) {
    return new FragmentModule_SavedStateRegistryFactory<>(module);
  }

  public static <T extends Fragment> SavedStateRegistry savedStateRegistry(
      FragmentModule<T> instance) {
    // The registry is fetched from the module on each call and never cached here. A null result
    // makes checkNotNullFromProvides throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.savedStateRegistry());
  }
}
