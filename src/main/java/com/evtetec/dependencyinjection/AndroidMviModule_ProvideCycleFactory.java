/*
 * Builds the MviCycle<I, S> from four collaborators resolved through providers: the MviView, the
 * MviViewModel, an MviRouter and a BreadCrumber. get() pulls each value and hands them to the
 * static provideCycle, which delegates to the module and null-checks the result. Its MviCycle<I,
 * S> output has the same type that the Android cycle factory in this package takes as input.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviRouter;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidMviModule_ProvideCycleFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<MviCycle<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Typed as the plain MviView<I, S>, not the AndroidMviView that the view factory produces.
   */
  private final Provider<MviView<I, S>> viewProvider;

  private final Provider<MviViewModel<I, S>> viewModelProvider;

  private final Provider<MviRouter> routerProvider;

  private final Provider<BreadCrumber> breadCrumberProvider;

  public AndroidMviModule_ProvideCycleFactory(AndroidMviModule<I, S, V, VM> module,
      Provider<MviView<I, S>> viewProvider, Provider<MviViewModel<I, S>> viewModelProvider,
      Provider<MviRouter> routerProvider, Provider<BreadCrumber> breadCrumberProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.viewModelProvider = viewModelProvider;
    this.routerProvider = routerProvider;
    this.breadCrumberProvider = breadCrumberProvider;
  }

  @Override
  public MviCycle<I, S> get() {
    // Providers run in argument order: view, view model, router, breadcrumber; an exception from
    // any of them stops the build before the module is called.
    return provideCycle(module, viewProvider.get(), viewModelProvider.get(), routerProvider.get(), breadCrumberProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideCycleFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<MviView<I, S>> viewProvider,
      Provider<MviViewModel<I, S>> viewModelProvider, Provider<MviRouter> routerProvider,
      Provider<BreadCrumber> breadCrumberProvider) {
    return new AndroidMviModule_ProvideCycleFactory<I, S, V, VM>(module, viewProvider, viewModelProvider, routerProvider, breadCrumberProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> MviCycle<I, S> provideCycle(
      AndroidMviModule<I, S, V, VM> instance, MviView<I, S> view, MviViewModel<I, S> viewModel,
      MviRouter router, BreadCrumber breadCrumber) {
    // Non-null output is enforced here: checkNotNullFromProvides throws a NullPointerException if
    // the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCycle(view, viewModel, router, breadCrumber));
  }
}
