/*
 * Supplies a VideoPlayerResultFactory that the module assembles from ten dependencies: the media
 * player repository, a TelxSessionViewModel, the video and metering repositories, the audio focus
 * view model, string and color helpers, a Courier, a DefaultFeatureContext.Builder and the
 * VideoPlayerConfiguration. The constructor and create() only store the eleven arguments. get()
 * resolves each provider once, in declaration order, and forwards the values to the static
 * provideVideoPlayerResultFactory, which calls the module and throws if it returns null.
 */
package com.evtetec.media.video.injection;

import com.evtetec.courier.Courier;
import com.evtetec.helper.app.ColorHelper;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.media.audio.AudioFocusManagerViewModel;
import com.evtetec.media.player.MediaPlayerRepository;
import com.evtetec.media.video.model.VideoPlayerConfiguration;
import com.evtetec.media.video.viewmodel.VideoPlayerResultFactory;
import com.evtetec.model.core.DefaultFeatureContext;
import com.evtetec.model.core.repository.MeteringRepository;
import com.evtetec.model.media.VideoRepository;
import com.evtetec.telx.TelxSessionViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPlayerViewModelModule_ProvideVideoPlayerResultFactoryFactory implements Factory<VideoPlayerResultFactory> {
  private final VideoPlayerViewModelModule module;

  /**
   * Resolved on each get(); its type is the one
   * VideoPlayerViewModelModule_ProvideMediaPlayerRepositoryFactory supplies, though which provider
   * is actually passed in is decided by whoever calls the constructor.
   */
  private final Provider<MediaPlayerRepository> mediaPlayerRepositoryProvider;

  private final Provider<TelxSessionViewModel> telxSessionViewModelProvider;

  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<AudioFocusManagerViewModel> audioFocusManagerViewModelProvider;

  private final Provider<MeteringRepository> meteringRepositoryProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private final Provider<Courier> courierProvider;

  /**
   * Despite the field name, it yields a DefaultFeatureContext.Builder, not a built context; the
   * module receives the builder as its featureContextBuilder argument.
   */
  private final Provider<DefaultFeatureContext.Builder> featureContextProvider;

  private final Provider<ColorHelper> colorHelperProvider;

  private final Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider;

  /**
   * Stores the providers without calling them, so constructing this factory never triggers
   * creation of any dependency; a null provider would surface only as a NullPointerException
   * inside get().
   */
  public VideoPlayerViewModelModule_ProvideVideoPlayerResultFactoryFactory(
      VideoPlayerViewModelModule module,
      Provider<MediaPlayerRepository> mediaPlayerRepositoryProvider,
      Provider<TelxSessionViewModel> telxSessionViewModelProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AudioFocusManagerViewModel> audioFocusManagerViewModelProvider,
      Provider<MeteringRepository> meteringRepositoryProvider,
      Provider<StringHelper> stringHelperProvider, Provider<Courier> courierProvider,
      Provider<DefaultFeatureContext.Builder> featureContextProvider,
      Provider<ColorHelper> colorHelperProvider,
      Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider) {
    this.module = module;
    this.mediaPlayerRepositoryProvider = mediaPlayerRepositoryProvider;
    this.telxSessionViewModelProvider = telxSessionViewModelProvider;
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.audioFocusManagerViewModelProvider = audioFocusManagerViewModelProvider;
    this.meteringRepositoryProvider = meteringRepositoryProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.courierProvider = courierProvider;
    this.featureContextProvider = featureContextProvider;
    this.colorHelperProvider = colorHelperProvider;
    this.videoPlayerConfigurationProvider = videoPlayerConfigurationProvider;
  }

  @Override
  public VideoPlayerResultFactory get() {
    // Each call resolves all ten providers, mediaPlayerRepositoryProvider first and
    // videoPlayerConfigurationProvider last, so two calls make twenty provider calls and two
    // module calls; if the fourth provider throws, the last six are never asked and the module is
    // not called.
    return provideVideoPlayerResultFactory(module, mediaPlayerRepositoryProvider.get(), telxSessionViewModelProvider.get(), videoRepositoryProvider.get(), audioFocusManagerViewModelProvider.get(), meteringRepositoryProvider.get(), stringHelperProvider.get(), courierProvider.get(), featureContextProvider.get(), colorHelperProvider.get(), videoPlayerConfigurationProvider.get());
  }

  /**
   * Equivalent to the public constructor, taking the same eleven arguments in the same order.
   */
  public static VideoPlayerViewModelModule_ProvideVideoPlayerResultFactoryFactory create(
      VideoPlayerViewModelModule module,
      Provider<MediaPlayerRepository> mediaPlayerRepositoryProvider,
      Provider<TelxSessionViewModel> telxSessionViewModelProvider,
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<AudioFocusManagerViewModel> audioFocusManagerViewModelProvider,
      Provider<MeteringRepository> meteringRepositoryProvider,
      Provider<StringHelper> stringHelperProvider, Provider<Courier> courierProvider,
      Provider<DefaultFeatureContext.Builder> featureContextProvider,
      Provider<ColorHelper> colorHelperProvider,
      Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider) {
    return new VideoPlayerViewModelModule_ProvideVideoPlayerResultFactoryFactory(module, mediaPlayerRepositoryProvider, telxSessionViewModelProvider, videoRepositoryProvider, audioFocusManagerViewModelProvider, meteringRepositoryProvider, stringHelperProvider, courierProvider, featureContextProvider, colorHelperProvider, videoPlayerConfigurationProvider);
  }

  public static VideoPlayerResultFactory provideVideoPlayerResultFactory(
      VideoPlayerViewModelModule instance, MediaPlayerRepository mediaPlayerRepository,
      TelxSessionViewModel telxSessionViewModel, VideoRepository videoRepository,
      AudioFocusManagerViewModel audioFocusManagerViewModel,
      MeteringRepository meteringRepository, StringHelper stringHelper, Courier courier,
      DefaultFeatureContext.Builder featureContextBuilder, ColorHelper colorHelper,
      VideoPlayerConfiguration videoPlayerConfiguration) {
    // The ten values are passed in the order the module method declares them;
    // checkNotNullFromProvides turns a null result into a NullPointerException, so this method
    // either returns a non-null factory or throws.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerResultFactory(mediaPlayerRepository, telxSessionViewModel, videoRepository, audioFocusManagerViewModel, meteringRepository, stringHelper, courier, featureContextBuilder, colorHelper, videoPlayerConfiguration));
  }
}
