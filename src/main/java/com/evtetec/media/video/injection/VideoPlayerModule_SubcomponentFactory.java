/*
 * Creates the VideoPlayerMviSubComponent by handing a subcomponent builder, the
 * VideoPlayerFragment and VideoPlayerDependencies to VideoPlayerModule. Each of the three inputs
 * comes from its own provider and is resolved when get is called. The static subcomponent method
 * asks the module to assemble the result and rejects null. The module receives the builder from
 * outside.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.video.VideoPlayerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerModule_SubcomponentFactory implements Factory<VideoPlayerMviSubComponent> {
  private final VideoPlayerModule module;

  private final Provider<VideoPlayerMviSubComponent.Builder> builderProvider;

  private final Provider<VideoPlayerFragment> fragmentProvider;

  private final Provider<VideoPlayerDependencies> dependenciesProvider;

  public VideoPlayerModule_SubcomponentFactory(VideoPlayerModule module,
      Provider<VideoPlayerMviSubComponent.Builder> builderProvider,
      Provider<VideoPlayerFragment> fragmentProvider,
      Provider<VideoPlayerDependencies> dependenciesProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.fragmentProvider = fragmentProvider;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public VideoPlayerMviSubComponent get() {
    // A new builder, fragment and dependencies are asked of the providers on each call; whether
    // the same subcomponent is reused depends on the providers and the module.
    return subcomponent(module, builderProvider.get(), fragmentProvider.get(), dependenciesProvider.get());
  }

  public static VideoPlayerModule_SubcomponentFactory create(VideoPlayerModule module,
      Provider<VideoPlayerMviSubComponent.Builder> builderProvider,
      Provider<VideoPlayerFragment> fragmentProvider,
      Provider<VideoPlayerDependencies> dependenciesProvider) {
    return new VideoPlayerModule_SubcomponentFactory(module, builderProvider, fragmentProvider, dependenciesProvider);
  }

  public static VideoPlayerMviSubComponent subcomponent(VideoPlayerModule instance,
      VideoPlayerMviSubComponent.Builder builder, VideoPlayerFragment fragment,
      VideoPlayerDependencies dependencies) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns no
    // subcomponent.
    return Preconditions.checkNotNullFromProvides(instance.subcomponent(builder, fragment, dependencies));
  }
}
