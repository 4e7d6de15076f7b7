/*
 * Supplies a VideoPlayerActionFactory by calling the module's no-argument
 * provideVideoPlayerActionFactory; get() and the static provide method share one path, so a caller
 * already holding the module can skip the factory object entirely.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.video.viewmodel.VideoPlayerActionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerViewModelModule_ProvideVideoPlayerActionFactoryFactory implements Factory<VideoPlayerActionFactory> {
  private final VideoPlayerViewModelModule module;

  public VideoPlayerViewModelModule_ProvideVideoPlayerActionFactoryFactory(
      VideoPlayerViewModelModule module) {
    this.module = module;
  }

  @Override
  public VideoPlayerActionFactory get() {
    return provideVideoPlayerActionFactory(module);
  }

  public static VideoPlayerViewModelModule_ProvideVideoPlayerActionFactoryFactory create(
      VideoPlayerViewModelModule module) {
    return new VideoPlayerViewModelModule_ProvideVideoPlayerActionFactoryFactory(module);
  }

  public static VideoPlayerActionFactory provideVideoPlayerActionFactory(
      VideoPlayerViewModelModule instance) {
    // A null return from the module method becomes a NullPointerException here rather than being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerActionFactory());
  }
}
