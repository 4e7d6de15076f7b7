/*
 * Supplies the VideoPlayerViewHelpers that the media player view factory takes as its first
 * dependency. get() resolves an ActivityHelper, a StringHelper and Resources, in that order, and
 * hands them with the module to provideViewHelpers. checkNotNullFromProvides turns a null result
 * into a NullPointerException. The constructor and create() only store the providers.
 */
package com.evtetec.media.video.injection;

import android.content.res.Resources;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerViewModule_ProvideViewHelpersFactory implements Factory<VideoPlayerViewHelpers> {
  private final VideoPlayerViewModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<Resources> resourcesProvider;

  public VideoPlayerViewModule_ProvideViewHelpersFactory(VideoPlayerViewModule module,
      Provider<ActivityHelper> activityHelperProvider, Provider<StringHelper> stringHelperProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VideoPlayerViewHelpers get() {
    // Each call resolves all three providers again; a failure in an earlier provider leaves the
    // later ones unqueried and the module uncalled.
    return provideViewHelpers(module, activityHelperProvider.get(), stringHelperProvider.get(), resourcesProvider.get());
  }

  public static VideoPlayerViewModule_ProvideViewHelpersFactory create(
      VideoPlayerViewModule module, Provider<ActivityHelper> activityHelperProvider,
      Provider<StringHelper> stringHelperProvider, Provider<Resources> resourcesProvider) {
    return new VideoPlayerViewModule_ProvideViewHelpersFactory(module, activityHelperProvider, stringHelperProvider, resourcesProvider);
  }

  /**
   * Static path taking resolved values directly, for callers that bypass the providers.
   */
  public static VideoPlayerViewHelpers provideViewHelpers(VideoPlayerViewModule instance,
      ActivityHelper activityHelper, StringHelper stringHelper, Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewHelpers(activityHelper, stringHelper, resources));
  }
}
