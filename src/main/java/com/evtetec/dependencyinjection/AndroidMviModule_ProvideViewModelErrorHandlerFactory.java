/*
 * Produces the view model's error handler, a Function2 from a String and a Throwable to Unit, via
 * the module's provideViewModelErrorHandler. get() fetches a Courier, then calls the static
 * provider method, which forwards the Courier to the module and checks the result. It has the same
 * shape as the view error handler factory but calls a different module method, so the two handlers
 * can differ even though they share one function type.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AndroidMviModule_ProvideViewModelErrorHandlerFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<Function2<String, Throwable, Unit>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Queried on every get(); any reuse of the Courier is decided by that provider, not here.
   */
  private final Provider<Courier> courierProvider;

  public AndroidMviModule_ProvideViewModelErrorHandlerFactory(AndroidMviModule<I, S, V, VM> module,
      Provider<Courier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public Function2<String, Throwable, Unit> get() {
    return provideViewModelErrorHandler(module, courierProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideViewModelErrorHandlerFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<Courier> courierProvider) {
    return new AndroidMviModule_ProvideViewModelErrorHandlerFactory<>(module, courierProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> Function2<String, Throwable, Unit> provideViewModelErrorHandler(
      AndroidMviModule<I, S, V, VM> instance, Courier courier) {
    // Guards against a null from the module by throwing NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelErrorHandler(courier));
  }
}
