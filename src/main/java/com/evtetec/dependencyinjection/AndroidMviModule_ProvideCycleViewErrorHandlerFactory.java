/*
 * Supplies the Function1<Throwable, Unit> error handler for the view side of the cycle, which the
 * module builds from the MviView, a Courier and a no-argument dialog function. get() resolves the
 * three providers in that order and passes them through provideCycleViewErrorHandler, which
 * null-checks the module's result. The handler it returns has the type the Android cycle factory
 * takes for its view exception handler.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AndroidMviModule_ProvideCycleViewErrorHandlerFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<Function1<Throwable, Unit>> {
  private final AndroidMviModule<I, S, V, VM> module;

  private final Provider<MviView<I, S>> viewProvider;

  private final Provider<Courier> courierProvider;

  /**
   * Its Function0<Unit> type matches what the alert-dialog factory in this package produces.
   */
  private final Provider<Function0<Unit>> dialogFunctionProvider;

  public AndroidMviModule_ProvideCycleViewErrorHandlerFactory(
      AndroidMviModule<I, S, V, VM> module,
      Provider<MviView<I, S>> viewProvider,
      Provider<Courier> courierProvider,
      Provider<Function0<Unit>> dialogFunctionProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.courierProvider = courierProvider;
    this.dialogFunctionProvider = dialogFunctionProvider;
  }

  @Override
  public Function1<Throwable, Unit> get() {
    // Each get() makes a new call to the module with freshly resolved dependencies; this factory
    // holds on to no handler.
    return provideCycleViewErrorHandler(module, viewProvider.get(), courierProvider.get(), dialogFunctionProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideCycleViewErrorHandlerFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module,
      Provider<MviView<I, S>> viewProvider,
      Provider<Courier> courierProvider,
      Provider<Function0<Unit>> dialogFunctionProvider) {
    return new AndroidMviModule_ProvideCycleViewErrorHandlerFactory<I, S, V, VM>(module, viewProvider, courierProvider, dialogFunctionProvider);
  }

  /**
   * The parameter name here differs from the field dialogFunctionProvider, but both carry the same
   * dialog function.
   */
  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> Function1<Throwable, Unit> provideCycleViewErrorHandler(
      AndroidMviModule<I, S, V, VM> instance, MviView<I, S> view, Courier courier,
      Function0<Unit> showUnhandledExceptionAlertDialogFunction) {
    // Throws a NullPointerException if the module yields a null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideCycleViewErrorHandler(view, courier, showUnhandledExceptionAlertDialogFunction));
  }
}
