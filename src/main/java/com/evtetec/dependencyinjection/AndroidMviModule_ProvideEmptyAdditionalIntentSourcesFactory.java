/*
 * Provides a Set<Observable<I>> of extra intent sources straight from the module, with no other
 * dependencies. That Set type is the one the safe-sources factory in this package takes as input.
 * The static provideEmptyAdditionalIntentSources holds the module call and the null check, so
 * get() simply forwards to it.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.Set;

public final class AndroidMviModule_ProvideEmptyAdditionalIntentSourcesFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<Set<Observable<I>>> {
  private final AndroidMviModule<I, S, V, VM> module;

  public AndroidMviModule_ProvideEmptyAdditionalIntentSourcesFactory(
      AndroidMviModule<I, S, V, VM> module) {
    this.module = module;
  }

  @Override
  public Set<Observable<I>> get() {
    // Called on every get(), so the module decides whether the set is a new object each time.
    return provideEmptyAdditionalIntentSources(module);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideEmptyAdditionalIntentSourcesFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module) {
    return new AndroidMviModule_ProvideEmptyAdditionalIntentSourcesFactory<I, S, V, VM>(module);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> Set<Observable<I>> provideEmptyAdditionalIntentSources(
      AndroidMviModule<I, S, V, VM> instance) {
    // A null set is rejected with a NullPointerException; callers still receive a set, which may
    // have no elements.
    return Preconditions.checkNotNullFromProvides(instance.provideEmptyAdditionalIntentSources());
  }
}
