/*
 * Builds a VideoPlayerView for injection by resolving nine dependency providers and passing the
 * results, together with the module, to the module's provideMediaPlayerView method. Nothing is
 * resolved until get() runs. Each call to get() resolves every provider again and asks the module
 * for a new result, since this class caches nothing. The constructor and create() only store the
 * providers, so a failing provider shows up at get() time, not when the factory is built. The
 * static provideMediaPlayerView lets a caller that already holds the values skip the providers
 * entirely.
 */
package com.evtetec.media.video.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.ConnectivityService;
import com.evtetec.courier.Courier;
import com.evtetec.media.video.config.ClosedCaptionConfig;
import com.evtetec.media.video.config.VideoPlayerDeviceConfig;
import com.evtetec.media.video.config.VideoPlayerPrismConfig;
import com.evtetec.media.video.model.VideoPlayerConfiguration;
import com.evtetec.media.video.view.VideoPlayerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VideoPlayerViewModule_ProvideMediaPlayerViewFactory implements Factory<VideoPlayerView> {
  /**
   * The module whose provideMediaPlayerView method does the construction; every get() calls into
   * this same instance.
   */
  private final VideoPlayerViewModule module;

  private final Provider<VideoPlayerViewHelpers> viewHelpersProvider;

  private final Provider<ClosedCaptionConfig> closedCaptionConfigProvider;

  private final Provider<VideoPlayerDeviceConfig> videoPlayerDeviceConfigProvider;

  private final Provider<VideoPlayerPrismConfig> videoPlayerPrismConfigProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<Courier> courierProvider;

  private final Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider;

  private final Provider<SavedStateRegistry> savedStateRegistryProvider;

  /**
   * Handler typed as a Kotlin two-argument function taking a String and a Throwable and returning
   * Unit; it is handed through unchanged to the module.
   */
  private final Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider;

  public VideoPlayerViewModule_ProvideMediaPlayerViewFactory(VideoPlayerViewModule module,
      Provider<VideoPlayerViewHelpers> viewHelpersProvider,
      Provider<ClosedCaptionConfig> closedCaptionConfigProvider,
      Provider<VideoPlayerDeviceConfig> videoPlayerDeviceConfigProvider,
      Provider<VideoPlayerPrismConfig> videoPlayerPrismConfigProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Courier> courierProvider,
      Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    // The constructor only assigns references and calls none of the providers.
    this.module = module;
    this.viewHelpersProvider = viewHelpersProvider;
    this.closedCaptionConfigProvider = closedCaptionConfigProvider;
    this.videoPlayerDeviceConfigProvider = videoPlayerDeviceConfigProvider;
    this.videoPlayerPrismConfigProvider = videoPlayerPrismConfigProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.courierProvider = courierProvider;
    this.videoPlayerConfigurationProvider = videoPlayerConfigurationProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.exceptionHandlerProvider = exceptionHandlerProvider;
  }

  @Override
  public VideoPlayerView get() {
    // Java evaluates arguments left to right, so the providers are queried in the order listed,
    // view helpers first and exception handler last. If one throws, the later ones are not queried
    // and the module is never called.
    return provideMediaPlayerView(module, viewHelpersProvider.get(), closedCaptionConfigProvider.get(), videoPlayerDeviceConfigProvider.get(), videoPlayerPrismConfigProvider.get(), connectivityServiceProvider.get(), courierProvider.get(), videoPlayerConfigurationProvider.get(), savedStateRegistryProvider.get(), exceptionHandlerProvider.get());
  }

  public static VideoPlayerViewModule_ProvideMediaPlayerViewFactory create(
      VideoPlayerViewModule module, Provider<VideoPlayerViewHelpers> viewHelpersProvider,
      Provider<ClosedCaptionConfig> closedCaptionConfigProvider,
      Provider<VideoPlayerDeviceConfig> videoPlayerDeviceConfigProvider,
      Provider<VideoPlayerPrismConfig> videoPlayerPrismConfigProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<Courier> courierProvider,
      Provider<VideoPlayerConfiguration> videoPlayerConfigurationProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> exceptionHandlerProvider) {
    return new VideoPlayerViewModule_ProvideMediaPlayerViewFactory(module, viewHelpersProvider, closedCaptionConfigProvider, videoPlayerDeviceConfigProvider, videoPlayerPrismConfigProvider, connectivityServiceProvider, courierProvider, videoPlayerConfigurationProvider, savedStateRegistryProvider, exceptionHandlerProvider);
  }

  /**
   * Static form of the same step that needs no Provider. The module's result goes through
   * checkNotNullFromProvides, which throws a NullPointerException when the module returns null, so
   * null never reaches the injection site.
   */
  public static VideoPlayerView provideMediaPlayerView(VideoPlayerViewModule instance,
      VideoPlayerViewHelpers viewHelpers, ClosedCaptionConfig closedCaptionConfig,
      VideoPlayerDeviceConfig videoPlayerDeviceConfig,
      VideoPlayerPrismConfig videoPlayerPrismConfig, ConnectivityService connectivityService,
      Courier courier, VideoPlayerConfiguration videoPlayerConfiguration,
      SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> exceptionHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerView(viewHelpers, closedCaptionConfig, videoPlayerDeviceConfig, videoPlayerPrismConfig, connectivityService, courier, videoPlayerConfiguration, savedStateRegistry, exceptionHandler));
  }
}
