/*
 * Produces the AndroidMviView<I, S> for an MVI screen by passing a concrete view of type V, taken
 * from a provider, to the module's provideAndroidView and null-checking what comes back. get() and
 * the static provideAndroidView follow that same path, while create only stores the providers.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviViewModel;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.AndroidMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidMviModule_ProvideAndroidViewFactory<I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> implements Factory<AndroidMviView<I, S>> {
  private final AndroidMviModule<I, S, V, VM> module;

  /**
   * Yields the concrete view type V, whose bound AndroidMviView<I, ? super S> lets it accept state
   * S or any supertype of it.
   */
  private final Provider<V> viewProvider;

  public AndroidMviModule_ProvideAndroidViewFactory(AndroidMviModule<I, S, V, VM> module,
      Provider<V> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public AndroidMviView<I, S> get() {
    // The view is fetched again on each get(); whether the same instance comes back depends on how
    // the provider is scoped.
    return provideAndroidView(module, viewProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviModule_ProvideAndroidViewFactory<I, S, V, VM> create(
      AndroidMviModule<I, S, V, VM> module, Provider<V> viewProvider) {
    return new AndroidMviModule_ProvideAndroidViewFactory<I, S, V, VM>(module, viewProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends AndroidMviView<I, ? super S>, VM extends AndroidMviViewModel<? super I, ?, ?, S>> AndroidMviView<I, S> provideAndroidView(
      AndroidMviModule<I, S, V, VM> instance, V view) {
    // A null from the module becomes a NullPointerException here rather than a null view.
    return Preconditions.checkNotNullFromProvides(instance.provideAndroidView(view));
  }
}
