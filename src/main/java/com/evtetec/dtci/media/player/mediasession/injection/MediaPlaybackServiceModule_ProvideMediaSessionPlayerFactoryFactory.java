/*
 * Supplies MediaSessionPlayerFactory values by delegating to MediaPlaybackServiceModule with a
 * connector and a player instance holder, each taken from its own provider. get reads both
 * providers on every call and forwards them to the static provideMediaSessionPlayerFactory, which
 * callers may also use directly with values they already hold.
 * Preconditions.checkNotNullFromProvides turns a null result from the module into an exception, so
 * get never returns null.
 */
package com.evtetec.dtci.media.player.mediasession.injection;

import com.evtetec.dtci.media.player.mediasession.MediaPlaybackServiceConnector;
import com.evtetec.dtci.media.player.mediasession.MediaPlayerInstanceHolder;
import com.evtetec.dtci.media.player.mediasession.MediaSessionPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlaybackServiceModule_ProvideMediaSessionPlayerFactoryFactory implements Factory<MediaSessionPlayerFactory> {
  private final MediaPlaybackServiceModule module;

  private final Provider<MediaPlaybackServiceConnector> mediaPlaybackServiceConnectorProvider;

  private final Provider<MediaPlayerInstanceHolder> mediaPlayerInstanceHolderProvider;

  public MediaPlaybackServiceModule_ProvideMediaSessionPlayerFactoryFactory(
      MediaPlaybackServiceModule module,
      Provider<MediaPlaybackServiceConnector> mediaPlaybackServiceConnectorProvider,
      Provider<MediaPlayerInstanceHolder> mediaPlayerInstanceHolderProvider) {
    this.module = module;
    this.mediaPlaybackServiceConnectorProvider = mediaPlaybackServiceConnectorProvider;
    this.mediaPlayerInstanceHolderProvider = mediaPlayerInstanceHolderProvider;
  }

  @Override
  public MediaSessionPlayerFactory get() {
    // Arguments are evaluated left to right, so the connector provider is read before the holder
    // provider. No result is kept between calls, so whether two calls share one instance depends
    // only on the providers and the module.
    return provideMediaSessionPlayerFactory(module, mediaPlaybackServiceConnectorProvider.get(), mediaPlayerInstanceHolderProvider.get());
  }

  public static MediaPlaybackServiceModule_ProvideMediaSessionPlayerFactoryFactory create(
      MediaPlaybackServiceModule module,
      Provider<MediaPlaybackServiceConnector> mediaPlaybackServiceConnectorProvider,
      Provider<MediaPlayerInstanceHolder> mediaPlayerInstanceHolderProvider) {
    return new MediaPlaybackServiceModule_ProvideMediaSessionPlayerFactoryFactory(module, mediaPlaybackServiceConnectorProvider, mediaPlayerInstanceHolderProvider);
  }

  public static MediaSessionPlayerFactory provideMediaSessionPlayerFactory(
      MediaPlaybackServiceModule instance,
      MediaPlaybackServiceConnector mediaPlaybackServiceConnector,
      MediaPlayerInstanceHolder mediaPlayerInstanceHolder) {
    // The module method decides how the factory is built. This wrapper adds only the non-null
    // check around its result.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionPlayerFactory(mediaPlaybackServiceConnector, mediaPlayerInstanceHolder));
  }
}
