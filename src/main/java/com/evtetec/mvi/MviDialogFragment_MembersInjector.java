/*
 * Fills the injectable members of an MviDialogFragment in two steps. The child-fragment injector
 * is assigned to the fragment's childFragmentInjector field, then the D dependency is passed to
 * the fragment's injection method. Both providers are queried on each injectMembers call, so
 * whether the fragment receives a shared or a new object depends on how those providers behave.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MviDialogFragment_MembersInjector<D extends AndroidMviCycleHostDependencies<?, ?>>
    implements MembersInjector<MviDialogFragment<D>> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private final Provider<D> providerProvider;

  public MviDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider, Provider<D> providerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.providerProvider = providerProvider;
  }

  public static <D extends AndroidMviCycleHostDependencies<?, ?>> MembersInjector<MviDialogFragment<D>> create(Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider, Provider<D> providerProvider) {
    return new MviDialogFragment_MembersInjector<D>(childFragmentInjectorProvider, providerProvider);
  }

  @Override
  public void injectMembers(MviDialogFragment<D> instance) {
    // Runs before the dependency step, so the child-fragment injector is already in place when the
    // fragment's injection method receives D.
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectInjectMviDependencies$libMviAndroid_release(instance, providerProvider.get());
  }

  public static <D extends AndroidMviCycleHostDependencies<?, ?>> void injectChildFragmentInjector(
      MviDialogFragment<D> instance, DispatchingAndroidInjector<Object> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }

  /**
   * Public and static, so callers can push a dependency into an existing fragment without building
   * this injector.
   */
  public static <D extends AndroidMviCycleHostDependencies<?, ?>> void injectInjectMviDependencies$libMviAndroid_release(
      MviDialogFragment<D> instance, D provider) {
    instance.injectMviDependencies$libMviAndroid_release(provider);
  }
}
