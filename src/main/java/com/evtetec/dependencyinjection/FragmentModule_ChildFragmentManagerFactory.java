/*
 * Binds the FragmentManager returned by FragmentModule.childFragmentManager for Dagger. The type
 * parameter T only carries the module's fragment type through; the factory never uses T itself.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ChildFragmentManagerFactory<T extends Fragment> implements Factory<FragmentManager> {
  private final FragmentModule<T> module;

  public FragmentModule_ChildFragmentManagerFactory(FragmentModule<T> module) {
    this.module = module;
  }

  @Override
  public FragmentManager get() {
    return childFragmentManager(module);
  }

  public static <T extends Fragment> FragmentModule_ChildFragmentManagerFactory<T> create(
      FragmentModule<T> module) {
    return new FragmentModule_ChildFragmentManagerFactory<>(module);
  }

  public static <T extends Fragment> FragmentManager childFragmentManager(
      FragmentModule<T> instance) {
    // Each get calls the module again, so the manager returned reflects the module's state at that
    // moment; a null is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.childFragmentManager());
  }
}
