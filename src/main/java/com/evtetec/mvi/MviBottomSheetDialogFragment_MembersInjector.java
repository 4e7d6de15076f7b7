/*
 * Fills the injectable members of an MviBottomSheetDialogFragment. It writes the child-fragment
 * injector straight into the fragment's childFragmentInjector field, then hands the D dependency
 * to the fragment's injection method. No base-class injector helper is called here, unlike the
 * activity and plain fragment injectors, so the field assignment is done in this class.
 * injectMembers requests both providers on every call, in that fixed order.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MviBottomSheetDialogFragment_MembersInjector<D extends AndroidMviCycleHostDependencies<?, ?>>
    implements MembersInjector<MviBottomSheetDialogFragment<D>> {
  private final Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  /**
   * Supplies the dependency object of type D that is handed to the fragment on each injection.
   */
  private final Provider<D> providerProvider;

  public MviBottomSheetDialogFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider, Provider<D> providerProvider) {
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.providerProvider = providerProvider;
  }

  public static <D extends AndroidMviCycleHostDependencies<?, ?>> MembersInjector<MviBottomSheetDialogFragment<D>> create(Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider, Provider<D> providerProvider) {
    return new MviBottomSheetDialogFragment_MembersInjector<D>(childFragmentInjectorProvider, providerProvider);
  }

  @Override
  public void injectMembers(MviBottomSheetDialogFragment<D> instance) {
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectInjectMviDependencies$libMviAndroid_release(instance, providerProvider.get());
  }

  public static <D extends AndroidMviCycleHostDependencies<?, ?>> void injectChildFragmentInjector(
      MviBottomSheetDialogFragment<D> instance,
      DispatchingAndroidInjector<Object> childFragmentInjector) {
    // This is a direct field write, so the field must stay reachable from this package for this
    // line to compile.
    instance.childFragmentInjector = childFragmentInjector;
  }

  public static <D extends AndroidMviCycleHostDependencies<?, ?>> void injectInjectMviDependencies$libMviAndroid_release(
      MviBottomSheetDialogFragment<D> instance, D provider) {
    instance.injectMviDependencies$libMviAndroid_release(provider);
  }
}
