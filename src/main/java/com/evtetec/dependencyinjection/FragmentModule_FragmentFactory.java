/*
 * Publishes the module's fragment as a plain Fragment binding, widened from T, so consumers need
 * not know the concrete fragment type.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_FragmentFactory<T extends Fragment> implements Factory<Fragment> {
  private final FragmentModule<T> module;

  public FragmentModule_FragmentFactory(FragmentModule<T> module) {
    this.module = module;
  }

  @Override
  public Fragment get() {
    return fragment(module);
  }

  public static <T extends Fragment> FragmentModule_FragmentFactory<T> create(
      FragmentModule<T> module) {
    return new FragmentModule_FragmentFactory<>(module);
  }

  public static <T extends Fragment> Fragment fragment(FragmentModule<T> instance) {
    // The result is checked for null on every call; a null fragment from the module throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.fragment());
  }
}
