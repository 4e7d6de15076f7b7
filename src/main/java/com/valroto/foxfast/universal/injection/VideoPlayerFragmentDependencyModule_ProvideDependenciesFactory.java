/*
 * Assembles the VideoPlayerDependencies object from four inputs: the telemetry, media player and
 * service subcomponents plus the MediaPlayerBuilderContext. get resolves the four providers in
 * that order and passes the results to the static provideDependencies. That method forwards them
 * to the module and checks the return value for null. The builder context comes from the sibling
 * ProvideBuilderContext factory whenever that is the binding wired into
 * mediaPlayerBuilderContextProvider.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.cuento.telx.media.MediaPlayerBuilderContext;
import com.evtetec.media.video.injection.VideoPlayerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerFragmentDependencyModule_ProvideDependenciesFactory implements Factory<VideoPlayerDependencies> {
  private final VideoPlayerFragmentDependencyModule module;

  /**
   * The three subcomponent providers and the context provider are held unresolved, so nothing is
   * created until get runs.
   */
  private final Provider<TelemetrySubcomponent> telemetrySubcomponentProvider;

  private final Provider<MediaPlayerSubcomponent> mediaPlayerSubcomponentProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<MediaPlayerBuilderContext> mediaPlayerBuilderContextProvider;

  public VideoPlayerFragmentDependencyModule_ProvideDependenciesFactory(
      VideoPlayerFragmentDependencyModule module,
      Provider<TelemetrySubcomponent> telemetrySubcomponentProvider,
      Provider<MediaPlayerSubcomponent> mediaPlayerSubcomponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<MediaPlayerBuilderContext> mediaPlayerBuilderContextProvider) {
    this.module = module;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.mediaPlayerSubcomponentProvider = mediaPlayerSubcomponentProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.mediaPlayerBuilderContextProvider = mediaPlayerBuilderContextProvider;
  }

  @Override
  public VideoPlayerDependencies get() {
    // Argument order matters: telemetry, media player, service, then builder context. It must
    // match provideDependencies, and the providers are called left to right in that order on every
    // get.
    return provideDependencies(module, telemetrySubcomponentProvider.get(), mediaPlayerSubcomponentProvider.get(), serviceSubcomponentProvider.get(), mediaPlayerBuilderContextProvider.get());
  }

  public static VideoPlayerFragmentDependencyModule_ProvideDependenciesFactory create(
      VideoPlayerFragmentDependencyModule module,
      Provider<TelemetrySubcomponent> telemetrySubcomponentProvider,
      Provider<MediaPlayerSubcomponent> mediaPlayerSubcomponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<MediaPlayerBuilderContext> mediaPlayerBuilderContextProvider) {
    return new VideoPlayerFragmentDependencyModule_ProvideDependenciesFactory(module, telemetrySubcomponentProvider, mediaPlayerSubcomponentProvider, serviceSubcomponentProvider, mediaPlayerBuilderContextProvider);
  }

  public static VideoPlayerDependencies provideDependencies(
      VideoPlayerFragmentDependencyModule instance,
      TelemetrySubcomponent telemetrySubcomponent,
      MediaPlayerSubcomponent mediaPlayerSubcomponent,
      ServiceSubcomponent serviceSubcomponent,
      MediaPlayerBuilderContext mediaPlayerBuilderContext) {
    // The static form takes already-resolved values, so the dependencies can be built without this
    // factory's providers. A null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDependencies(telemetrySubcomponent, mediaPlayerSubcomponent, serviceSubcomponent, mediaPlayerBuilderContext));
  }
}
