/*
 * Supplies a SystemEventRelay to the injection graph by asking the held AndroidMviModule for one
 * on every get() call, with no dependencies of its own. Nothing is cached here, so whether the
 * same relay comes back each time depends on the module method or on a scoping wrapper around this
 * factory.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidMviModule_ProvideSystemEventRelayFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<SystemEventRelay> {
  /**
   * Module instance whose provideSystemEventRelay method builds the relay.
   */
  private final AndroidMviModule<I, S, V, VM> module;

  public AndroidMviModule_ProvideSystemEventRelayFactory(AndroidMviModule<I, S, V, VM> module) {
    this.module = module;
  }

  @Override
  public SystemEventRelay get() {
    return provideSystemEventRelay(module);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideSystemEventRelayFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module) {
    return new AndroidMviModule_ProvideSystemEventRelayFactory<>(module);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> SystemEventRelay provideSystemEventRelay(
      AndroidMviModule<I, S, V, VM> instance) {
    // A null from the module method is rejected with a NullPointerException here instead of being
    // passed on to the object being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSystemEventRelay());
  }
}
