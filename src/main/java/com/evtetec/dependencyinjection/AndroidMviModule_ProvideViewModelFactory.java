package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidMviModule_ProvideViewModelFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<MviViewModel<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Asked for a VM on each get(); this factory keeps no instance of its own.
   */
  private final Provider<VM> viewModelProvider;

  public AndroidMviModule_ProvideViewModelFactory(AndroidMviModule<I, S, V, VM> module,
      Provider<VM> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public MviViewModel<I, S> get() {
    return provideViewModel(module, viewModelProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideViewModelFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<VM> viewModelProvider) {
    return new AndroidMviModule_ProvideViewModelFactory<>(module, viewModelProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> MviViewModel<I, S> provideViewModel(
      AndroidMviModule<I, S, V, VM> instance, VM viewModel) {
    // A null view model from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(viewModel));
  }
}
