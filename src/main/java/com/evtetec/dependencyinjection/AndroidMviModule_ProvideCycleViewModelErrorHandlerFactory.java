/*
 * Counterpart of the view error-handler factory for the view-model side: the module builds a
 * Function1<Throwable, Unit> from the MviViewModel, a Courier and the alert-dialog function. get()
 * resolves those three providers in order and routes them through the static
 * provideCycleViewModelErrorHandler, which rejects a null result. The returned handler has the
 * type the Android cycle factory takes for its view-model exception handler.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<Function1<Throwable, Unit>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Typed as MviViewModel<I, S> rather than the VM type parameter, so the module sees only the
   * generic view-model interface here.
   */
  private final Provider<MviViewModel<I, S>> viewModelProvider;

  /**
   * A Courier is also a dependency of the view error-handler and alert-dialog factories; whether
   * they share one instance depends on how it is bound.
   */
  private final Provider<Courier> courierProvider;

  private final Provider<Function0<Unit>> dialogFunctionProvider;

  public AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory(
      AndroidMviModule<I, S, V, VM> module,
      Provider<MviViewModel<I, S>> viewModelProvider,
      Provider<Courier> courierProvider,
      Provider<Function0<Unit>> dialogFunctionProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.courierProvider = courierProvider;
    this.dialogFunctionProvider = dialogFunctionProvider;
  }

  @Override
  public Function1<Throwable, Unit> get() {
    // The view model is resolved before the courier and the dialog function, following argument
    // order.
    return provideCycleViewModelErrorHandler(module, viewModelProvider.get(), courierProvider.get(), dialogFunctionProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module,
      Provider<MviViewModel<I, S>> viewModelProvider,
      Provider<Courier> courierProvider,
      Provider<Function0<Unit>> dialogFunctionProvider) {
    return new AndroidMviModule_ProvideCycleViewModelErrorHandlerFactory<I, S, V, VM>(module, viewModelProvider, courierProvider, dialogFunctionProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> Function1<Throwable, Unit> provideCycleViewModelErrorHandler(
      AndroidMviModule<I, S, V, VM> instance, MviViewModel<I, S> viewModel, Courier courier,
      Function0<Unit> showUnhandledExceptionAlertDialogFunction) {
    // A null from the module surfaces as a NullPointerException instead of a null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideCycleViewModelErrorHandler(viewModel, courier, showUnhandledExceptionAlertDialogFunction));
  }
}
