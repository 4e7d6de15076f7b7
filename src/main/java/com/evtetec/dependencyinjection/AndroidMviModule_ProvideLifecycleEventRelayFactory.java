/*
 * Supplies a LifecycleEventRelay by calling the module's provideLifecycleEventRelay, with no
 * inputs other than the module. get() defers to the static method, which null-checks the result.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidMviModule_ProvideLifecycleEventRelayFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<LifecycleEventRelay> {
  /**
   * Sole dependency; unlike most factories in this package, there are no providers to resolve.
   */
  private final AndroidMviModule<I, S, V, VM> module;

  public AndroidMviModule_ProvideLifecycleEventRelayFactory(AndroidMviModule<I, S, V, VM> module) {
    this.module = module;
  }

  @Override
  public LifecycleEventRelay get() {
    // Makes a new module call each time; any sharing of one relay across consumers has to come
    // from scoping outside this class.
    return provideLifecycleEventRelay(module);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideLifecycleEventRelayFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module) {
    return new AndroidMviModule_ProvideLifecycleEventRelayFactory<I, S, V, VM>(module);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> LifecycleEventRelay provideLifecycleEventRelay(
      AndroidMviModule<I, S, V, VM> instance) {
    // Throws a NullPointerException if the module returns no relay.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleEventRelay());
  }
}
