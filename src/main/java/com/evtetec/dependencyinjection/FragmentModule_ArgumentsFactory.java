/*
 * Exposes the Bundle returned by FragmentModule.arguments as a Dagger binding. There are no other
 * inputs, so each get simply asks the module again.
 */
package com.evtetec.dependencyinjection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentModule_ArgumentsFactory<T extends Fragment> implements Factory<Bundle> {
  private final FragmentModule<T> module;

  public FragmentModule_ArgumentsFactory(FragmentModule<T> module) {
    this.module = module;
  }

  @Override
  public Bundle get() {
    return arguments(module);
  }

  public static <T extends Fragment> FragmentModule_ArgumentsFactory<T> create(
      FragmentModule<T> module) {
    return new FragmentModule_ArgumentsFactory<>(module);
  }

  public static <T extends Fragment> Bundle arguments(FragmentModule<T> instance) {
    // If the module returns null this throws a NullPointerException, so code that receives the
    // Bundle never receives null.
    return Preconditions.checkNotNullFromProvides(instance.arguments());
  }
}
