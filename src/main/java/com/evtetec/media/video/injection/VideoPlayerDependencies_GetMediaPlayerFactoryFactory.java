/*
 * Exposes the MediaPlayerFactory held by VideoPlayerDependencies for injection; each get reads it
 * again and rejects null.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.player.MediaPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerDependencies_GetMediaPlayerFactoryFactory implements Factory<MediaPlayerFactory> {
  private final VideoPlayerDependencies module;

  public VideoPlayerDependencies_GetMediaPlayerFactoryFactory(VideoPlayerDependencies module) {
    this.module = module;
  }

  @Override
  public MediaPlayerFactory get() {
    return getMediaPlayerFactory(module);
  }

  public static VideoPlayerDependencies_GetMediaPlayerFactoryFactory create(
      VideoPlayerDependencies module) {
    return new VideoPlayerDependencies_GetMediaPlayerFactoryFactory(module);
  }

  public static MediaPlayerFactory getMediaPlayerFactory(VideoPlayerDependencies instance) {
    // A null MediaPlayerFactory from the dependencies object throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.getMediaPlayerFactory());
  }
}
