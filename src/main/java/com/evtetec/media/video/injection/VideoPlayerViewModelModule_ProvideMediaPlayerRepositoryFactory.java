/*
 * Supplies a MediaPlayerRepository by delegating to
 * VideoPlayerViewModelModule.provideMediaPlayerRepository. The constructor only stores the module
 * and two providers, so nothing is resolved until get() runs. get() then pulls a
 * MediaPlayerFactory and a MediaPlayerServiceViewModel and hands both to the static
 * provideMediaPlayerRepository, which calls the module and null-checks what it returns.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.player.MediaPlayerFactory;
import com.evtetec.media.player.MediaPlayerRepository;
import com.evtetec.media.player.service.MediaPlayerServiceViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerViewModelModule_ProvideMediaPlayerRepositoryFactory implements Factory<MediaPlayerRepository> {
  private final VideoPlayerViewModelModule module;

  private final Provider<MediaPlayerFactory> mediaPlayerFactoryProvider;

  private final Provider<MediaPlayerServiceViewModel> mediaPlayerServiceViewModelProvider;

  public VideoPlayerViewModelModule_ProvideMediaPlayerRepositoryFactory(
      VideoPlayerViewModelModule module,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider,
      Provider<MediaPlayerServiceViewModel> mediaPlayerServiceViewModelProvider) {
    this.module = module;
    this.mediaPlayerFactoryProvider = mediaPlayerFactoryProvider;
    this.mediaPlayerServiceViewModelProvider = mediaPlayerServiceViewModelProvider;
  }

  @Override
  public MediaPlayerRepository get() {
    // Both providers are asked on every call, the player factory first, because Java evaluates
    // arguments left to right; this class keeps no result, so two calls to get() reach the module
    // method twice.
    return provideMediaPlayerRepository(module, mediaPlayerFactoryProvider.get(), mediaPlayerServiceViewModelProvider.get());
  }

  public static VideoPlayerViewModelModule_ProvideMediaPlayerRepositoryFactory create(
      VideoPlayerViewModelModule module,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider,
      Provider<MediaPlayerServiceViewModel> mediaPlayerServiceViewModelProvider) {
    return new VideoPlayerViewModelModule_ProvideMediaPlayerRepositoryFactory(module, mediaPlayerFactoryProvider, mediaPlayerServiceViewModelProvider);
  }

  public static MediaPlayerRepository provideMediaPlayerRepository(VideoPlayerViewModelModule instance,
      MediaPlayerFactory mediaPlayerFactory,
      MediaPlayerServiceViewModel mediaPlayerServiceViewModel) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // this method either returns a non-null repository or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerRepository(mediaPlayerFactory, mediaPlayerServiceViewModel));
  }
}
