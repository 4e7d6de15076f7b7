/*
 * Builds the MediaPlayerBuilderContext for the video player fragment from an ActivityHelper. get
 * takes the helper from its provider and hands it to the module through the static
 * provideBuilderContext, which enforces a non-null result.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.cuento.telx.media.MediaPlayerBuilderContext;
import com.evtetec.helper.activity.ActivityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerFragmentDependencyModule_ProvideBuilderContextFactory implements Factory<MediaPlayerBuilderContext> {
  private final VideoPlayerFragmentDependencyModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  public VideoPlayerFragmentDependencyModule_ProvideBuilderContextFactory(
      VideoPlayerFragmentDependencyModule module,
      Provider<ActivityHelper> activityHelperProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
  }

  @Override
  public MediaPlayerBuilderContext get() {
    // The helper is fetched on every call, so each get builds a new context unless scoping
    // elsewhere prevents it.
    return provideBuilderContext(module, activityHelperProvider.get());
  }

  public static VideoPlayerFragmentDependencyModule_ProvideBuilderContextFactory create(
      VideoPlayerFragmentDependencyModule module,
      Provider<ActivityHelper> activityHelperProvider) {
    return new VideoPlayerFragmentDependencyModule_ProvideBuilderContextFactory(module, activityHelperProvider);
  }

  public static MediaPlayerBuilderContext provideBuilderContext(
      VideoPlayerFragmentDependencyModule instance, ActivityHelper activityHelper) {
    // A null context from the module throws a NullPointerException here rather than reaching the
    // player code.
    return Preconditions.checkNotNullFromProvides(instance.provideBuilderContext(activityHelper));
  }
}
