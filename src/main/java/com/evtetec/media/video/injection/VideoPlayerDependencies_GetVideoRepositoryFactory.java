/*
 * Makes the VideoRepository held by VideoPlayerDependencies injectable; get delegates to the
 * static method, which reads it each call and refuses null.
 */
package com.evtetec.media.video.injection;

import com.evtetec.model.media.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerDependencies_GetVideoRepositoryFactory implements Factory<VideoRepository> {
  private final VideoPlayerDependencies module;

  public VideoPlayerDependencies_GetVideoRepositoryFactory(VideoPlayerDependencies module) {
    this.module = module;
  }

  @Override
  public VideoRepository get() {
    return getVideoRepository(module);
  }

  public static VideoPlayerDependencies_GetVideoRepositoryFactory create(
      VideoPlayerDependencies module) {
    return new VideoPlayerDependencies_GetVideoRepositoryFactory(module);
  }

  public static VideoRepository getVideoRepository(VideoPlayerDependencies instance) {
    // checkNotNullFromProvides throws a NullPointerException when getVideoRepository returns null.
    return Preconditions.checkNotNullFromProvides(instance.getVideoRepository());
  }
}
