/*
 * Exposes the Courier from VideoPlayerDependencies to the injection graph; every get call reads it
 * from the dependencies object again.
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerDependencies_GetCourierFactory implements Factory<Courier> {
  private final VideoPlayerDependencies module;

  public VideoPlayerDependencies_GetCourierFactory(VideoPlayerDependencies module) {
    this.module = module;
  }

  @Override
  public Courier get() {
    return getCourier(module);
  }

  public static VideoPlayerDependencies_GetCourierFactory create(VideoPlayerDependencies module) {
    return new VideoPlayerDependencies_GetCourierFactory(module);
  }

  public static Courier getCourier(VideoPlayerDependencies instance) {
    // A null Courier from the dependencies fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getCourier());
  }
}
