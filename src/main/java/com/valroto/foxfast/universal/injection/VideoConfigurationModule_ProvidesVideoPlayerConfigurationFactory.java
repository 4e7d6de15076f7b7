/*
 * Supplies the VideoPlayerConfiguration binding by calling the module's no-argument provider
 * method on every get. This factory has no inputs beyond the module.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.media.video.model.VideoPlayerConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoConfigurationModule_ProvidesVideoPlayerConfigurationFactory implements Factory<VideoPlayerConfiguration> {
  private final VideoConfigurationModule module;

  public VideoConfigurationModule_ProvidesVideoPlayerConfigurationFactory(
      VideoConfigurationModule module) {
    this.module = module;
  }

  @Override
  public VideoPlayerConfiguration get() {
    return providesVideoPlayerConfiguration(module);
  }

  public static VideoConfigurationModule_ProvidesVideoPlayerConfigurationFactory create(
      VideoConfigurationModule module) {
    return new VideoConfigurationModule_ProvidesVideoPlayerConfigurationFactory(module);
  }

  public static VideoPlayerConfiguration providesVideoPlayerConfiguration(
      VideoConfigurationModule instance) {
    // A null from the module fails here with a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoPlayerConfiguration());
  }
}
