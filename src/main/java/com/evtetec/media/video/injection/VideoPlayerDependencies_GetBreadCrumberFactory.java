/*
 * Exposes the BreadCrumber held by VideoPlayerDependencies as an injectable factory; each get asks
 * the dependencies object again and refuses null.
 */
package com.evtetec.media.video.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPlayerDependencies_GetBreadCrumberFactory implements Factory<BreadCrumber> {
  private final VideoPlayerDependencies module;

  public VideoPlayerDependencies_GetBreadCrumberFactory(VideoPlayerDependencies module) {
    this.module = module;
  }

  @Override
  public BreadCrumber get() {
    return getBreadCrumber(module);
  }

  public static VideoPlayerDependencies_GetBreadCrumberFactory create(VideoPlayerDependencies module) {
    return new VideoPlayerDependencies_GetBreadCrumberFactory(module);
  }

  public static BreadCrumber getBreadCrumber(VideoPlayerDependencies instance) {
    // checkNotNullFromProvides throws a NullPointerException when getBreadCrumber returns null.
    return Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }
}
