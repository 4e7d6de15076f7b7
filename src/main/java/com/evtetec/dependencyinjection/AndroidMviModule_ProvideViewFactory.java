/*
 * Turns the concrete view type V into the MviView<I, S> interface by passing the instance from
 * viewProvider through the module's provideView. get() obtains the view first and delegates to the
 * static provideView, which callers can also use directly with a view they already hold.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidMviModule_ProvideViewFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<MviView<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;

  private final Provider<V> viewProvider;

  public AndroidMviModule_ProvideViewFactory(AndroidMviModule<I, S, V, VM> module,
      Provider<V> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public MviView<I, S> get() {
    return provideView(module, viewProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideViewFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<V> viewProvider) {
    return new AndroidMviModule_ProvideViewFactory<>(module, viewProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> MviView<I, S> provideView(
      AndroidMviModule<I, S, V, VM> instance, V view) {
    // A null result from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideView(view));
  }
}
