/*
 * Builds the view's error handler, a Kotlin Function2 taking a String and a Throwable and
 * returning Unit, by passing a Courier to the module's provideViewErrorHandler. Each get() first
 * pulls a Courier from courierProvider and then hands both to the static provideViewErrorHandler,
 * so a fresh Courier lookup happens on every call.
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

public final class AndroidMviModule_ProvideViewErrorHandlerFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<Function2<String, Throwable, Unit>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Resolved inside get(), not in the constructor, so a Courier is only requested when a handler
   * is actually asked for.
   */
  private final Provider<Courier> courierProvider;

  public AndroidMviModule_ProvideViewErrorHandlerFactory(AndroidMviModule<I, S, V, VM> module,
      Provider<Courier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public Function2<String, Throwable, Unit> get() {
    return provideViewErrorHandler(module, courierProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideViewErrorHandlerFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<Courier> courierProvider) {
    return new AndroidMviModule_ProvideViewErrorHandlerFactory<>(module, courierProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> Function2<String, Throwable, Unit> provideViewErrorHandler(
      AndroidMviModule<I, S, V, VM> instance, Courier courier) {
    // Throws NullPointerException if the module returns no handler, so consumers can invoke the
    // function without their own null check.
    return Preconditions.checkNotNullFromProvides(instance.provideViewErrorHandler(courier));
  }
}
