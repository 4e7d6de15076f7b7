/*
 * Dagger factory that returns the module's Application through provideApplication, with no other
 * dependencies, typed as the base Application class.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidApplicationModule_ProvideApplicationFactory<T extends Application> implements Factory<Application> {
  private final AndroidApplicationModule<T> module;

  public AndroidApplicationModule_ProvideApplicationFactory(AndroidApplicationModule<T> module) {
    this.module = module;
  }

  @Override
  public Application get() {
    // Delegates on every call; any reuse of the instance depends on the module.
    return provideApplication(module);
  }

  public static <T extends Application> AndroidApplicationModule_ProvideApplicationFactory<T> create(
      AndroidApplicationModule<T> module) {
    return new AndroidApplicationModule_ProvideApplicationFactory<T>(module);
  }

  public static <T extends Application> Application provideApplication(
      AndroidApplicationModule<T> instance) {
    // A null Application from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
