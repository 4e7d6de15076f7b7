/*
 * Supplies a VideoPlayerDeviceConfig by resolving Resources and an ActivityHelper and passing both
 * to the module's provideVideoPlayerDeviceConfig; a null from the module becomes a
 * NullPointerException. Its Resources input is the type the resources factory produces, and its
 * output is one of the inputs the media player view factory takes.
 */
package com.evtetec.media.video.injection;

import android.content.res.Resources;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.media.video.config.VideoPlayerDeviceConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerViewModule_ProvideVideoPlayerDeviceConfigFactory implements Factory<VideoPlayerDeviceConfig> {
  private final VideoPlayerViewModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<ActivityHelper> activityHelperProvider;

  public VideoPlayerViewModule_ProvideVideoPlayerDeviceConfigFactory(VideoPlayerViewModule module,
      Provider<Resources> resourcesProvider, Provider<ActivityHelper> activityHelperProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.activityHelperProvider = activityHelperProvider;
  }

  @Override
  public VideoPlayerDeviceConfig get() {
    // Resources is resolved before ActivityHelper; if the Resources provider throws, the
    // ActivityHelper provider is never queried.
    return provideVideoPlayerDeviceConfig(module, resourcesProvider.get(), activityHelperProvider.get());
  }

  public static VideoPlayerViewModule_ProvideVideoPlayerDeviceConfigFactory create(
      VideoPlayerViewModule module, Provider<Resources> resourcesProvider,
      Provider<ActivityHelper> activityHelperProvider) {
    return new VideoPlayerViewModule_ProvideVideoPlayerDeviceConfigFactory(module, resourcesProvider, activityHelperProvider);
  }

  /**
   * Static path for callers that already hold both values, with no Provider involved.
   */
  public static VideoPlayerDeviceConfig provideVideoPlayerDeviceConfig(VideoPlayerViewModule instance,
      Resources resources, ActivityHelper activityHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerDeviceConfig(resources, activityHelper));
  }
}
