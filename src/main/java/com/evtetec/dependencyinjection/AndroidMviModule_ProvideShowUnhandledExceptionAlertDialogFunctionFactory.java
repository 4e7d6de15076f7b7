/*
 * Provides the no-argument Function0<Unit> that both error-handler factories in this package take
 * as their dialog function, built by the module from a DialogHelper and a Courier. get() resolves
 * both providers and passes them through the static
 * provideShowUnhandledExceptionAlertDialogFunction, which rejects a null result. This factory only
 * returns the function and never invokes it.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.Courier;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<Function0<Unit>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * The DialogHelper is passed on to the module; this class never calls it.
   */
  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<Courier> courierProvider;

  public AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory(
      AndroidMviModule<I, S, V, VM> module, Provider<DialogHelper> dialogHelperProvider,
      Provider<Courier> courierProvider) {
    this.module = module;
    this.dialogHelperProvider = dialogHelperProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public Function0<Unit> get() {
    // The dialog helper is resolved first, then the courier; a throw from either skips the module
    // call.
    return provideShowUnhandledExceptionAlertDialogFunction(module, dialogHelperProvider.get(), courierProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<DialogHelper> dialogHelperProvider,
      Provider<Courier> courierProvider) {
    return new AndroidMviModule_ProvideShowUnhandledExceptionAlertDialogFunctionFactory<I, S, V, VM>(module, dialogHelperProvider, courierProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> Function0<Unit> provideShowUnhandledExceptionAlertDialogFunction(
      AndroidMviModule<I, S, V, VM> instance, DialogHelper dialogHelper, Courier courier) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideShowUnhandledExceptionAlertDialogFunction(dialogHelper, courier));
  }
}
