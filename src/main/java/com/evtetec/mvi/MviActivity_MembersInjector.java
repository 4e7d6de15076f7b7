/*
 * Fills the injectable members of an MviActivity. First it sets the Android injector held by the
 * DaggerAppCompatActivity base class, then it passes the dependency object of type D to the
 * activity's own injection method. Each injectMembers call pulls one value from each provider in
 * that order, so the activity's dependency method always runs after its Android injector is set.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;

import javax.inject.Provider;

public final class MviActivity_MembersInjector<D extends AndroidMviCycleHostDependencies<?, ?>>
    implements MembersInjector<MviActivity<D>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<D> dependencyProvider;

  public MviActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<D> dependencyProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.dependencyProvider = dependencyProvider;
  }

  /**
   * Only wraps the two providers, so no value is requested until injectMembers runs.
   */
  public static <D extends AndroidMviCycleHostDependencies<?, ?>> MembersInjector<MviActivity<D>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<D> dependencyProvider) {
    return new MviActivity_MembersInjector<>(androidInjectorProvider, dependencyProvider);
  }

  @Override
  public void injectMembers(MviActivity<D> instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectInjectMviDependencies$libMviAndroid_release(instance, dependencyProvider.get());
  }

  /**
   * Delegates to a method on the activity instead of writing a field, so whatever that method does
   * on receiving D happens during injection.
   */
  public static <D extends AndroidMviCycleHostDependencies<?, ?>> void injectInjectMviDependencies$libMviAndroid_release(
      MviActivity<D> instance, D dependency) {
    instance.injectMviDependencies$libMviAndroid_release(dependency);
  }
}
