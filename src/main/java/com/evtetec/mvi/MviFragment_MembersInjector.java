/*
 * Fills the injectable members of an MviFragment. The Android injector goes through
 * DaggerFragment_MembersInjector, which sets the DaggerFragment base-class field. The D dependency
 * goes to the fragment's own injection method. injectMembers asks each provider once per call and
 * always sets the base-class injector first.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class MviFragment_MembersInjector<D extends AndroidMviCycleHostDependencies<?, ?>>
    implements MembersInjector<MviFragment<D>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<D> providerProvider;

  public MviFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<D> providerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.providerProvider = providerProvider;
  }

  /**
   * Only stores the providers; nothing is requested until injectMembers.
   */
  public static <D extends AndroidMviCycleHostDependencies<?, ?>> MembersInjector<MviFragment<D>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<D> providerProvider) {
    return new MviFragment_MembersInjector<D>(androidInjectorProvider, providerProvider);
  }

  @Override
  public void injectMembers(MviFragment<D> instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectInjectMviDependencies$libMviAndroid_release(instance, providerProvider.get());
  }

  /**
   * Passes D through the fragment's method so the fragment decides how to keep it.
   */
  public static <D extends AndroidMviCycleHostDependencies<?, ?>> void injectInjectMviDependencies$libMviAndroid_release(
      MviFragment<D> instance, D provider) {
    instance.injectMviDependencies$libMviAndroid_release(provider);
  }
}
