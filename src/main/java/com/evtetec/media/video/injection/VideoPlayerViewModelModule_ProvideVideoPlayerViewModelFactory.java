/*
 * Supplies the VideoPlayerViewModel by handing the module a VideoPlayerFragment, the action,
 * result, view-state and side-effect factories, a default VideoPlayerViewState, an exception
 * handler and a BreadCrumber. The four factory types are also supplied by sibling classes in this
 * package, though the caller of the constructor decides which providers are wired in here. get()
 * resolves the eight providers in order and passes the values through the static
 * provideVideoPlayerViewModel, which calls the module and null-checks the result.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.video.VideoPlayerFragment;
import com.evtetec.media.video.viewmodel.VideoPlayerActionFactory;
import com.evtetec.media.video.viewmodel.VideoPlayerResultFactory;
import com.evtetec.media.video.viewmodel.VideoPlayerSideEffectFactory;
import com.evtetec.media.video.viewmodel.VideoPlayerViewModel;
import com.evtetec.media.video.viewmodel.VideoPlayerViewState;
import com.evtetec.media.video.viewmodel.VideoPlayerViewStateFactory;
import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerViewModelModule_ProvideVideoPlayerViewModelFactory implements Factory<VideoPlayerViewModel> {
  private final VideoPlayerViewModelModule module;

  /**
   * The fragment is resolved like any other dependency on each get(); the view model receives
   * whatever instance this provider returns at that moment.
   */
  private final Provider<VideoPlayerFragment> fragmentProvider;

  private final Provider<VideoPlayerActionFactory> actionFactoryProvider;

  private final Provider<VideoPlayerResultFactory> resultFactoryProvider;

  private final Provider<VideoPlayerViewStateFactory> viewStateFactoryProvider;

  private final Provider<VideoPlayerSideEffectFactory> sideEffectFactoryProvider;

  /**
   * Yields a ready VideoPlayerViewState rather than a factory; it is passed as the
   * defaultViewState argument, separately from the view-state factory above.
   */
  private final Provider<VideoPlayerViewState> defaultViewStateProvider;

  /**
   * A Kotlin function type that takes a String and a Throwable and returns Unit; Java code calls
   * it through invoke(String, Throwable).
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  private final Provider<BreadCrumber> breadCrumberProvider;

  public VideoPlayerViewModelModule_ProvideVideoPlayerViewModelFactory(
      VideoPlayerViewModelModule module, Provider<VideoPlayerFragment> fragmentProvider,
      Provider<VideoPlayerActionFactory> actionFactoryProvider,
      Provider<VideoPlayerResultFactory> resultFactoryProvider,
      Provider<VideoPlayerViewStateFactory> viewStateFactoryProvider,
      Provider<VideoPlayerSideEffectFactory> sideEffectFactoryProvider,
      Provider<VideoPlayerViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<BreadCrumber> breadCrumberProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.actionFactoryProvider = actionFactoryProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.defaultViewStateProvider = defaultViewStateProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
    this.breadCrumberProvider = breadCrumberProvider;
  }

  @Override
  public VideoPlayerViewModel get() {
    // Eight providers are asked in parameter order, fragment first and breadCrumberProvider last;
    // if the result factory provider (third) fails, the remaining five are never asked and no view
    // model is built.
    return provideVideoPlayerViewModel(module, fragmentProvider.get(), actionFactoryProvider.get(), resultFactoryProvider.get(), viewStateFactoryProvider.get(), sideEffectFactoryProvider.get(), defaultViewStateProvider.get(), exceptionHandlerProvider.get(), breadCrumberProvider.get());
  }

  public static VideoPlayerViewModelModule_ProvideVideoPlayerViewModelFactory create(
      VideoPlayerViewModelModule module, Provider<VideoPlayerFragment> fragmentProvider,
      Provider<VideoPlayerActionFactory> actionFactoryProvider,
      Provider<VideoPlayerResultFactory> resultFactoryProvider,
      Provider<VideoPlayerViewStateFactory> viewStateFactoryProvider,
      Provider<VideoPlayerSideEffectFactory> sideEffectFactoryProvider,
      Provider<VideoPlayerViewState> defaultViewStateProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider,
      Provider<BreadCrumber> breadCrumberProvider) {
    return new VideoPlayerViewModelModule_ProvideVideoPlayerViewModelFactory(module, fragmentProvider, actionFactoryProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider, exceptionHandlerProvider, breadCrumberProvider);
  }

  public static VideoPlayerViewModel provideVideoPlayerViewModel(VideoPlayerViewModelModule instance,
      VideoPlayerFragment fragment, VideoPlayerActionFactory actionFactory,
      VideoPlayerResultFactory resultFactory, VideoPlayerViewStateFactory viewStateFactory,
      VideoPlayerSideEffectFactory sideEffectFactory,
      VideoPlayerViewState defaultViewState,
      Function2<String, Throwable, Unit> exceptionHandler, BreadCrumber breadCrumber) {
    // The eight values reach the module in the order its provideVideoPlayerViewModel declares; a
    // null result becomes a NullPointerException here, so callers receive either a non-null view
    // model or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerViewModel(fragment, actionFactory, resultFactory, viewStateFactory, sideEffectFactory, defaultViewState, exceptionHandler, breadCrumber));
  }
}
