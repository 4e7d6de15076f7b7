/*
 * Hands out the fragment T as a wildcard MviToolbarFragment by passing the instance from
 * fragmentProvider to the module's provideMviToolbarFragment. get() resolves the fragment and then
 * delegates to the static method, which rejects a null result with a NullPointerException.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidMviToolbarFragmentModule_ProvideMviToolbarFragmentFactory<T extends MviToolbarFragment<?>> implements Factory<MviToolbarFragment<?>> {
  private final AndroidMviToolbarFragmentModule<T> module;

  /**
   * Source of the concrete fragment; T must itself be an MviToolbarFragment, so the module
   * receives the exact subtype.
   */
  private final Provider<T> fragmentProvider;

  public AndroidMviToolbarFragmentModule_ProvideMviToolbarFragmentFactory(
      AndroidMviToolbarFragmentModule<T> module, Provider<T> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MviToolbarFragment<?> get() {
    return provideMviToolbarFragment(module, fragmentProvider.get());
  }

  public static <T extends MviToolbarFragment<?>> AndroidMviToolbarFragmentModule_ProvideMviToolbarFragmentFactory<T> create(
      AndroidMviToolbarFragmentModule<T> module, Provider<T> fragmentProvider) {
    return new AndroidMviToolbarFragmentModule_ProvideMviToolbarFragmentFactory<>(module, fragmentProvider);
  }

  public static <T extends MviToolbarFragment<?>> MviToolbarFragment<?> provideMviToolbarFragment(
      AndroidMviToolbarFragmentModule<T> instance, T fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideMviToolbarFragment(fragment));
  }
}
