/*
 * Builds an AndroidMviCycle by asking an AndroidMviModule for it, feeding in five values pulled
 * from providers: an MviCycle, the initial intent, separate exception handlers for the view model
 * and the view, and a list of additional intent observables. get() resolves each provider and
 * passes the results to the static provideAndroidMviCycle, which calls the module and rejects a
 * null result. The static create method builds the factory from providers without resolving any of
 * them, so no dependency is produced until get() runs.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AndroidMviModule_ProvideAndroidMviCycleFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<AndroidMviCycle<I, S>> {
  /**
   * Module whose provideAndroidMviCycle does the real construction; this class only gathers its
   * arguments.
   */
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Supplies the MviCycle argument; its type matches what the cycle factory in this package
   * produces.
   */
  private final Provider<MviCycle<I, S>> mviCycleProvider;

  private final Provider<I> initialIntentProvider;

  /**
   * Both exception handlers share the type Function1<Throwable, Unit>, so they are told apart only
   * by their position in the constructor and in the module call.
   */
  private final Provider<Function1<Throwable, Unit>> viewModelExceptionHandlerProvider;

  private final Provider<Function1<Throwable, Unit>> viewExceptionHandlerProvider;

  private final Provider<List<Observable<I>>> additionalIntentSourcesProvider;

  public AndroidMviModule_ProvideAndroidMviCycleFactory(
      AndroidMviModule<I, S, V, VM> module,
      Provider<MviCycle<I, S>> mviCycleProvider,
      Provider<I> initialIntentProvider,
      Provider<Function1<Throwable, Unit>> viewModelExceptionHandlerProvider,
      Provider<Function1<Throwable, Unit>> viewExceptionHandlerProvider,
      Provider<List<Observable<I>>> additionalIntentSourcesProvider) {
    this.module = module;
    this.mviCycleProvider = mviCycleProvider;
    this.initialIntentProvider = initialIntentProvider;
    this.viewModelExceptionHandlerProvider = viewModelExceptionHandlerProvider;
    this.viewExceptionHandlerProvider = viewExceptionHandlerProvider;
    this.additionalIntentSourcesProvider = additionalIntentSourcesProvider;
  }

  @Override
  public AndroidMviCycle<I, S> get() {
    // Providers are called left to right in argument order, once per get(), so nothing is cached
    // here; if any provider throws, the module method is never reached.
    return provideAndroidMviCycle(module, mviCycleProvider.get(), initialIntentProvider.get(), viewModelExceptionHandlerProvider.get(), viewExceptionHandlerProvider.get(), additionalIntentSourcesProvider.get());
  }

  /**
   * Static entry point for wiring: it stores the five providers and resolves none of them.
   */
  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideAndroidMviCycleFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module,
      Provider<MviCycle<I, S>> mviCycleProvider,
      Provider<I> initialIntentProvider,
      Provider<Function1<Throwable, Unit>> viewModelExceptionHandlerProvider,
      Provider<Function1<Throwable, Unit>> viewExceptionHandlerProvider,
      Provider<List<Observable<I>>> additionalIntentSourcesProvider) {
    return new AndroidMviModule_ProvideAndroidMviCycleFactory<I, S, V, VM>(module, mviCycleProvider, initialIntentProvider, viewModelExceptionHandlerProvider, viewExceptionHandlerProvider, additionalIntentSourcesProvider);
  }

  /**
   * Static so the module call can be made without a factory instance; get() routes through it so
   * the null check lives in one place.
   */
  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviCycle<I, S> provideAndroidMviCycle(
      AndroidMviModule<I, S, V, VM> instance,
      MviCycle<I, S> mviCycle,
      I initialIntent,
      Function1<Throwable, Unit> viewModelExceptionHandler,
      Function1<Throwable, Unit> viewExceptionHandler,
      List<Observable<I>> additionalIntentSources) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive null from this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidMviCycle(mviCycle, initialIntent, viewModelExceptionHandler, viewExceptionHandler, additionalIntentSources));
  }
}
