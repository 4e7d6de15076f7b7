/*
 * Supplies Android Resources by fetching the Activity from its provider on each get() and handing
 * it to the module's provideResources, rejecting a null result with checkNotNullFromProvides.
 */
package com.evtetec.media.video.injection;

import android.app.Activity;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerViewModule_ProvideResourcesFactory implements Factory<Resources> {
  private final VideoPlayerViewModule module;

  private final Provider<Activity> activityProvider;

  public VideoPlayerViewModule_ProvideResourcesFactory(VideoPlayerViewModule module,
      Provider<Activity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Resources get() {
    // The Activity is fetched anew on every call, so the module sees whichever Activity the
    // provider yields at that moment.
    return provideResources(module, activityProvider.get());
  }

  public static VideoPlayerViewModule_ProvideResourcesFactory create(VideoPlayerViewModule module,
      Provider<Activity> activityProvider) {
    return new VideoPlayerViewModule_ProvideResourcesFactory(module, activityProvider);
  }

  public static Resources provideResources(VideoPlayerViewModule instance, Activity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources(activity));
  }
}
