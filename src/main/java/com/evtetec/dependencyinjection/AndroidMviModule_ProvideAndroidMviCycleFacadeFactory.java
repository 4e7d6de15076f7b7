package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.AndroidMviCycleFacade;
import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidMviModule_ProvideAndroidMviCycleFacadeFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<AndroidMviCycleFacade<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;

  private final Provider<AndroidMviCycle<I, S>> androidMviCycleProvider;

  private final Provider<AndroidMviView<I, S>> viewProvider;

  public AndroidMviModule_ProvideAndroidMviCycleFacadeFactory(AndroidMviModule<I, S, V, VM> module,
      Provider<AndroidMviCycle<I, S>> androidMviCycleProvider,
      Provider<AndroidMviView<I, S>> viewProvider) {
    this.module = module;
    this.androidMviCycleProvider = androidMviCycleProvider;
    this.viewProvider = viewProvider;
  }

  @Override
  public AndroidMviCycleFacade<I, S> get() {
    // The cycle is resolved before the view on every call; neither the inputs nor the facade are
    // cached here.
    return provideAndroidMviCycleFacade(module, androidMviCycleProvider.get(), viewProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideAndroidMviCycleFacadeFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<AndroidMviCycle<I, S>> androidMviCycleProvider,
      Provider<AndroidMviView<I, S>> viewProvider) {
    // Only captures the module and providers; nothing is resolved until get.
    return new AndroidMviModule_ProvideAndroidMviCycleFacadeFactory<I, S, V, VM>(module, androidMviCycleProvider, viewProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviCycleFacade<I, S> provideAndroidMviCycleFacade(
      AndroidMviModule<I, S, V, VM> instance, AndroidMviCycle<I, S> androidMviCycle,
      AndroidMviView<I, S> view) {
    // Static and generic so it can be called without a factory instance; throws
    // NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidMviCycleFacade(androidMviCycle, view));
  }
}
