/*
 * Supplies a VideoPlayerSideEffectFactory that the module makes from a single
 * MediaPlayerBuilderContext. The context provider is held unresolved until get(), which reads it
 * and passes the value to the static provideVideoPlayerSideEffectFactory. That method calls the
 * module and throws a NullPointerException if the module returns null.
 */
package com.evtetec.media.video.injection;

import com.evtetec.dtci.cuento.telx.media.MediaPlayerBuilderContext;
import com.evtetec.media.video.viewmodel.VideoPlayerSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerViewModelModule_ProvideVideoPlayerSideEffectFactoryFactory implements Factory<VideoPlayerSideEffectFactory> {
  private final VideoPlayerViewModelModule module;

  private final Provider<MediaPlayerBuilderContext> mediaPlayerBuilderContextProvider;

  public VideoPlayerViewModelModule_ProvideVideoPlayerSideEffectFactoryFactory(
      VideoPlayerViewModelModule module,
      Provider<MediaPlayerBuilderContext> mediaPlayerBuilderContextProvider) {
    this.module = module;
    this.mediaPlayerBuilderContextProvider = mediaPlayerBuilderContextProvider;
  }

  @Override
  public VideoPlayerSideEffectFactory get() {
    // The context is read afresh on every call, since this class caches neither the context nor
    // the resulting factory.
    return provideVideoPlayerSideEffectFactory(module, mediaPlayerBuilderContextProvider.get());
  }

  public static VideoPlayerViewModelModule_ProvideVideoPlayerSideEffectFactoryFactory create(
      VideoPlayerViewModelModule module,
      Provider<MediaPlayerBuilderContext> mediaPlayerBuilderContextProvider) {
    // Builds a new factory object on each call; that object holds only references to the module
    // and the provider.
    return new VideoPlayerViewModelModule_ProvideVideoPlayerSideEffectFactoryFactory(module, mediaPlayerBuilderContextProvider);
  }

  public static VideoPlayerSideEffectFactory provideVideoPlayerSideEffectFactory(
      VideoPlayerViewModelModule instance, MediaPlayerBuilderContext mediaPlayerBuilderContext) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerSideEffectFactory(mediaPlayerBuilderContext));
  }
}
