/*
 * Supplies a VideoRepository by resolving a VideoApi and a ConfigurationRepository and passing
 * both to MediaPlayerFactoryModule.provideVideoRepository. VideoApi is the type
 * ServiceModule_ProvideVideoApiFactory in this document produces, so the repository can sit at the
 * end of a chain: Application to RetrofitClient.Builder, then RetrofitClient, then VideoApi, then
 * this repository. The get() method forwards to the static method, which rejects null, and nothing
 * is cached.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.api.unison.VideoApi;
import com.evtetec.model.media.VideoRepository;
import com.valroto.foxfast.universal.injection.required.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlayerFactoryModule_ProvideVideoRepositoryFactory implements Factory<VideoRepository> {
  private final MediaPlayerFactoryModule module;

  private final Provider<VideoApi> videoApiProvider;

  /**
   * The same ConfigurationRepository type is also an input to
   * MediaPlayerFactoryModule_ProvideMediaPlayerFactoryFactory.
   */
  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public MediaPlayerFactoryModule_ProvideVideoRepositoryFactory(
      MediaPlayerFactoryModule module,
      Provider<VideoApi> videoApiProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.videoApiProvider = videoApiProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public VideoRepository get() {
    // The VideoApi is resolved before the ConfigurationRepository because of left-to-right
    // argument evaluation.
    return provideVideoRepository(module, videoApiProvider.get(), configurationRepositoryProvider.get());
  }

  public static MediaPlayerFactoryModule_ProvideVideoRepositoryFactory create(
      MediaPlayerFactoryModule module,
      Provider<VideoApi> videoApiProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new MediaPlayerFactoryModule_ProvideVideoRepositoryFactory(module, videoApiProvider, configurationRepositoryProvider);
  }

  public static VideoRepository provideVideoRepository(
      MediaPlayerFactoryModule instance,
      VideoApi videoApi,
      ConfigurationRepository configurationRepository) {
    // Throws NullPointerException if the module returns null instead of a VideoRepository.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoRepository(videoApi, configurationRepository));
  }
}
