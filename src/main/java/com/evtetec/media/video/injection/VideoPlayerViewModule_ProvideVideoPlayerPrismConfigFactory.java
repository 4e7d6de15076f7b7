/*
 * Supplies a VideoPlayerPrismConfig from Resources alone. get() resolves the Resources provider on
 * every call, the module's provideVideoPlayerPrismConfig builds the config, and
 * checkNotNullFromProvides rejects a null result.
 */
package com.evtetec.media.video.injection;

import android.content.res.Resources;

import com.evtetec.media.video.config.VideoPlayerPrismConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerViewModule_ProvideVideoPlayerPrismConfigFactory implements Factory<VideoPlayerPrismConfig> {
  private final VideoPlayerViewModule module;

  private final Provider<Resources> resourcesProvider;

  public VideoPlayerViewModule_ProvideVideoPlayerPrismConfigFactory(VideoPlayerViewModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VideoPlayerPrismConfig get() {
    // No result is cached, so two get() calls ask the module twice and may return different
    // instances.
    return provideVideoPlayerPrismConfig(module, resourcesProvider.get());
  }

  public static VideoPlayerViewModule_ProvideVideoPlayerPrismConfigFactory create(
      VideoPlayerViewModule module, Provider<Resources> resourcesProvider) {
    return new VideoPlayerViewModule_ProvideVideoPlayerPrismConfigFactory(module, resourcesProvider);
  }

  /**
   * Static path taking already resolved Resources, with no Provider involved.
   */
  public static VideoPlayerPrismConfig provideVideoPlayerPrismConfig(VideoPlayerViewModule instance,
      Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerPrismConfig(resources));
  }
}
