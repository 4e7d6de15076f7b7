/*
 * Builds a Courier for injection from two inputs: a parent Courier and a
 * MediaPlayerBuilderContext, each taken from its own provider. get resolves both at call time and
 * passes them to the static method. That method lets VideoPlayerFragmentSessionCourierModule build
 * the result and rejects null. The parent provider is a separate Courier binding from the one this
 * factory produces.
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.Courier;
import com.evtetec.dtci.cuento.telx.media.MediaPlayerBuilderContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerFragmentSessionCourierModule_ProvideCourierFactory implements Factory<Courier> {
  private final VideoPlayerFragmentSessionCourierModule module;

  private final Provider<Courier> parentProvider;

  private final Provider<MediaPlayerBuilderContext> builderContextProvider;

  public VideoPlayerFragmentSessionCourierModule_ProvideCourierFactory(
      VideoPlayerFragmentSessionCourierModule module, Provider<Courier> parentProvider,
      Provider<MediaPlayerBuilderContext> builderContextProvider) {
    this.module = module;
    this.parentProvider = parentProvider;
    this.builderContextProvider = builderContextProvider;
  }

  @Override
  public Courier get() {
    // The parent courier is resolved before the builder context, and both providers are asked
    // again on every call.
    return provideCourier(module, parentProvider.get(), builderContextProvider.get());
  }

  public static VideoPlayerFragmentSessionCourierModule_ProvideCourierFactory create(
      VideoPlayerFragmentSessionCourierModule module, Provider<Courier> parentProvider,
      Provider<MediaPlayerBuilderContext> builderContextProvider) {
    return new VideoPlayerFragmentSessionCourierModule_ProvideCourierFactory(module, parentProvider, builderContextProvider);
  }

  public static Courier provideCourier(VideoPlayerFragmentSessionCourierModule instance,
      Courier parent, MediaPlayerBuilderContext builderContext) {
    // Whatever the module returns from parent and context is returned directly; a null result
    // throws a NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(instance.provideCourier(parent, builderContext));
  }
}
