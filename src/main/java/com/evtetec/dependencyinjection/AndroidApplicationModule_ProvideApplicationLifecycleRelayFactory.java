/*
 * Dagger factory that supplies an ApplicationLifecycleEventRelay. The relay is built by the
 * module's provideApplicationLifecycleRelay from a Courier obtained through an injected provider.
 * The static method rejects a null result, so the factory never hands out null.
 */
package com.evtetec.dependencyinjection;

import android.app.Application;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.relay.ApplicationLifecycleEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidApplicationModule_ProvideApplicationLifecycleRelayFactory<T extends Application> implements Factory<ApplicationLifecycleEventRelay> {
  private final AndroidApplicationModule<T> module;

  private final Provider<Courier> courierProvider;

  public AndroidApplicationModule_ProvideApplicationLifecycleRelayFactory(
      AndroidApplicationModule<T> module, Provider<Courier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public ApplicationLifecycleEventRelay get() {
    // The Courier is taken from the provider on each get, so any sharing of the Courier or relay
    // depends on that provider and the module, not on this factory.
    return provideApplicationLifecycleRelay(module, courierProvider.get());
  }

  public static <T extends Application> AndroidApplicationModule_ProvideApplicationLifecycleRelayFactory<T> create(
      AndroidApplicationModule<T> module, Provider<Courier> courierProvider) {
    // The type parameter T only carries through the module's type; the relay itself does not
    // depend on it.
    return new AndroidApplicationModule_ProvideApplicationLifecycleRelayFactory<T>(module, courierProvider);
  }

  public static <T extends Application> ApplicationLifecycleEventRelay provideApplicationLifecycleRelay(
      AndroidApplicationModule<T> instance, Courier courier) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationLifecycleRelay(courier));
  }
}
