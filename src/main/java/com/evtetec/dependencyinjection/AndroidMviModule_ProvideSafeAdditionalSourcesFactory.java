/*
 * Turns a Set<Observable<I>> of additional intent sources into the List<Observable<I>> that the
 * Android cycle factory takes, by passing the set, the MviView and a Function2<String, Throwable,
 * Unit> handler to the module. get() resolves the three providers in order and routes them through
 * provideSafeAdditionalSources, which rejects a null list. How each source is combined with the
 * view and the handler is decided inside the module.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AndroidMviModule_ProvideSafeAdditionalSourcesFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<List<Observable<I>>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Source set; its type matches the one the empty-intent-sources factory produces.
   */
  private final Provider<Set<Observable<I>>> additionalIntentSourcesProvider;

  private final Provider<MviView<I, S>> viewProvider;

  /**
   * Unlike the Function1 error handlers elsewhere in this package, this handler receives a String
   * alongside the Throwable.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  public AndroidMviModule_ProvideSafeAdditionalSourcesFactory(
      AndroidMviModule<I, S, V, VM> module,
      Provider<Set<Observable<I>>> additionalIntentSourcesProvider,
      Provider<MviView<I, S>> viewProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    this.module = module;
    this.additionalIntentSourcesProvider = additionalIntentSourcesProvider;
    this.viewProvider = viewProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public List<Observable<I>> get() {
    // Resolution order follows the argument order, and the module builds the list again on each
    // get().
    return provideSafeAdditionalSources(module, additionalIntentSourcesProvider.get(), viewProvider.get(), exceptionHandlerProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideSafeAdditionalSourcesFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module,
      Provider<Set<Observable<I>>> additionalIntentSourcesProvider,
      Provider<MviView<I, S>> viewProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    return new AndroidMviModule_ProvideSafeAdditionalSourcesFactory<I, S, V, VM>(module, additionalIntentSourcesProvider, viewProvider, exceptionHandlerProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> List<Observable<I>> provideSafeAdditionalSources(
      AndroidMviModule<I, S, V, VM> instance, Set<Observable<I>> additionalIntentSources,
      MviView<I, S> view, Function2<String, Throwable, Unit> exceptionHandler) {
    // Throws a NullPointerException on a null list from the module.
    return Preconditions.checkNotNullFromProvides(instance.provideSafeAdditionalSources(additionalIntentSources, view, exceptionHandler));
  }
}
