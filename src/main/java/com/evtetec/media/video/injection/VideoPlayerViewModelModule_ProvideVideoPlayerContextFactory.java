/*
 * Supplies a DefaultFeatureContext.Builder from the module's provideVideoPlayerContext, which
 * takes no dependencies; the output is the builder itself, the same type that the courier and
 * result-factory factories in this package take as input.
 */
package com.evtetec.media.video.injection;

import com.evtetec.model.core.DefaultFeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerViewModelModule_ProvideVideoPlayerContextFactory implements Factory<DefaultFeatureContext.Builder> {
  private final VideoPlayerViewModelModule module;

  public VideoPlayerViewModelModule_ProvideVideoPlayerContextFactory(
      VideoPlayerViewModelModule module) {
    this.module = module;
  }

  @Override
  public DefaultFeatureContext.Builder get() {
    // No value is kept between calls, so each get() asks the module again.
    return provideVideoPlayerContext(module);
  }

  public static VideoPlayerViewModelModule_ProvideVideoPlayerContextFactory create(
      VideoPlayerViewModelModule module) {
    return new VideoPlayerViewModelModule_ProvideVideoPlayerContextFactory(module);
  }

  public static DefaultFeatureContext.Builder provideVideoPlayerContext(
      VideoPlayerViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerContext());
  }
}
