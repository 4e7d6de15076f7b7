/*
 * Supplies the MediaPlayerBuilderContext from VideoPlayerDependencies to the graph; each get reads
 * it again through the static method, which rejects null.
 */
package com.evtetec.media.video.injection;

import com.evtetec.dtci.cuento.telx.media.MediaPlayerBuilderContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerDependencies_GetMediaPlayerBuilderContextFactory implements Factory<MediaPlayerBuilderContext> {
  private final VideoPlayerDependencies module;

  public VideoPlayerDependencies_GetMediaPlayerBuilderContextFactory(
      VideoPlayerDependencies module) {
    this.module = module;
  }

  @Override
  public MediaPlayerBuilderContext get() {
    return getMediaPlayerBuilderContext(module);
  }

  public static VideoPlayerDependencies_GetMediaPlayerBuilderContextFactory create(
      VideoPlayerDependencies module) {
    return new VideoPlayerDependencies_GetMediaPlayerBuilderContextFactory(module);
  }

  public static MediaPlayerBuilderContext getMediaPlayerBuilderContext(
      VideoPlayerDependencies instance) {
    // checkNotNullFromProvides throws a NullPointerException if getMediaPlayerBuilderContext
    // returns null, so consumers such as the courier factory never receive null.
    return Preconditions.checkNotNullFromProvides(instance.getMediaPlayerBuilderContext());
  }
}
