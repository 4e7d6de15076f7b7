/*
 * Supplies a VideoPlayerViewStateFactory from the module, given a VideoPlayerPrismConfig. The
 * config is resolved only when get() runs and is then forwarded to the static
 * provideVideoPlayerStateFactory, which calls the module's method of the same name and rejects a
 * null result.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.video.config.VideoPlayerPrismConfig;
import com.evtetec.media.video.viewmodel.VideoPlayerViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerViewModelModule_ProvideVideoPlayerStateFactoryFactory implements Factory<VideoPlayerViewStateFactory> {
  private final VideoPlayerViewModelModule module;

  private final Provider<VideoPlayerPrismConfig> videoPlayerPrismConfigProvider;

  public VideoPlayerViewModelModule_ProvideVideoPlayerStateFactoryFactory(
      VideoPlayerViewModelModule module,
      Provider<VideoPlayerPrismConfig> videoPlayerPrismConfigProvider) {
    this.module = module;
    this.videoPlayerPrismConfigProvider = videoPlayerPrismConfigProvider;
  }

  @Override
  public VideoPlayerViewStateFactory get() {
    // Resolving the config inside get() keeps construction free of side effects; each call asks
    // the config provider once and the module once.
    return provideVideoPlayerStateFactory(module, videoPlayerPrismConfigProvider.get());
  }

  public static VideoPlayerViewModelModule_ProvideVideoPlayerStateFactoryFactory create(
      VideoPlayerViewModelModule module,
      Provider<VideoPlayerPrismConfig> videoPlayerPrismConfigProvider) {
    return new VideoPlayerViewModelModule_ProvideVideoPlayerStateFactoryFactory(module, videoPlayerPrismConfigProvider);
  }

  public static VideoPlayerViewStateFactory provideVideoPlayerStateFactory(
      VideoPlayerViewModelModule instance, VideoPlayerPrismConfig videoPlayerPrismConfig) {
    // Callers that already hold a config can use this method directly and still get the same null
    // check.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerStateFactory(videoPlayerPrismConfig));
  }
}
