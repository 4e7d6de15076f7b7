/*
 * Makes the CourierRepository held by VideoPlayerDependencies injectable; get delegates to the
 * static method, which reads the repository and refuses null.
 */
package com.evtetec.media.video.injection;

import com.evtetec.dtci.media.player.telx.analytics.CourierRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerDependencies_GetCourierRepositoryFactory implements Factory<CourierRepository> {
  private final VideoPlayerDependencies module;

  public VideoPlayerDependencies_GetCourierRepositoryFactory(VideoPlayerDependencies module) {
    this.module = module;
  }

  @Override
  public CourierRepository get() {
    return getCourierRepository(module);
  }

  public static VideoPlayerDependencies_GetCourierRepositoryFactory create(
      VideoPlayerDependencies module) {
    return new VideoPlayerDependencies_GetCourierRepositoryFactory(module);
  }

  public static CourierRepository getCourierRepository(VideoPlayerDependencies instance) {
    // Nothing is stored between calls; a null repository throws a NullPointerException from
    // checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.getCourierRepository());
  }
}
