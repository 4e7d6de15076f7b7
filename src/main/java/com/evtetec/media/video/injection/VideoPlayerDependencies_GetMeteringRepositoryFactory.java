/*
 * Makes the MeteringRepository held by VideoPlayerDependencies injectable; get goes through the
 * static method, which reads the repository each time and refuses null.
 */
package com.evtetec.media.video.injection;

import com.evtetec.model.core.repository.MeteringRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerDependencies_GetMeteringRepositoryFactory implements Factory<MeteringRepository> {
  private final VideoPlayerDependencies module;

  public VideoPlayerDependencies_GetMeteringRepositoryFactory(VideoPlayerDependencies module) {
    this.module = module;
  }

  @Override
  public MeteringRepository get() {
    return getMeteringRepository(module);
  }

  public static VideoPlayerDependencies_GetMeteringRepositoryFactory create(
      VideoPlayerDependencies module) {
    return new VideoPlayerDependencies_GetMeteringRepositoryFactory(module);
  }

  public static MeteringRepository getMeteringRepository(VideoPlayerDependencies instance) {
    // checkNotNullFromProvides throws a NullPointerException when getMeteringRepository returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.getMeteringRepository());
  }
}
