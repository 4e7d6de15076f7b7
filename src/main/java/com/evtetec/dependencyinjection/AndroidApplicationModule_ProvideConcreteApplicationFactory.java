/*
 * Dagger factory that returns the module's Application typed as its concrete subclass T, letting
 * code inject the specific Application type.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidApplicationModule_ProvideConcreteApplicationFactory<T extends Application> implements Factory<T> {
  private final AndroidApplicationModule<T> module;

  public AndroidApplicationModule_ProvideConcreteApplicationFactory(
      AndroidApplicationModule<T> module) {
    this.module = module;
  }

  @Override
  public T get() {
    // Delegates to the static method on each call, with no caching here.
    return provideConcreteApplication(module);
  }

  public static <T extends Application> AndroidApplicationModule_ProvideConcreteApplicationFactory<T> create(
      AndroidApplicationModule<T> module) {
    return new AndroidApplicationModule_ProvideConcreteApplicationFactory<T>(module);
  }

  public static <T extends Application> T provideConcreteApplication(
      AndroidApplicationModule<T> instance) {
    // The module's result is null-checked and returned unchanged as T; null raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideConcreteApplication());
  }
}
