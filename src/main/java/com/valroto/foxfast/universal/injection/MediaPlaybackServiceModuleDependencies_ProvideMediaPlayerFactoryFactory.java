/*
 * Supplies a MediaPlayerFactory built from a MediaPlayerSubcomponent. get() obtains the
 * subcomponent through its Provider and passes it to
 * MediaPlaybackServiceModuleDependencies.provideMediaPlayerFactory, and the subcomponent is the
 * only argument passed in.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.media.player.MediaPlayerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlaybackServiceModuleDependencies_ProvideMediaPlayerFactoryFactory implements Factory<MediaPlayerFactory> {
  private final MediaPlaybackServiceModuleDependencies module;

  private final Provider<MediaPlayerSubcomponent> mediaPlayerSubcomponentProvider;

  public MediaPlaybackServiceModuleDependencies_ProvideMediaPlayerFactoryFactory(
      MediaPlaybackServiceModuleDependencies module,
      Provider<MediaPlayerSubcomponent> mediaPlayerSubcomponentProvider) {
    this.module = module;
    this.mediaPlayerSubcomponentProvider = mediaPlayerSubcomponentProvider;
  }

  @Override
  public MediaPlayerFactory get() {
    // Each get() asks the Provider for a subcomponent again. Nothing here keeps one between calls,
    // so any sharing comes from how the Provider is bound.
    return provideMediaPlayerFactory(module, mediaPlayerSubcomponentProvider.get());
  }

  public static MediaPlaybackServiceModuleDependencies_ProvideMediaPlayerFactoryFactory create(
      MediaPlaybackServiceModuleDependencies module,
      Provider<MediaPlayerSubcomponent> mediaPlayerSubcomponentProvider) {
    return new MediaPlaybackServiceModuleDependencies_ProvideMediaPlayerFactoryFactory(module, mediaPlayerSubcomponentProvider);
  }

  public static MediaPlayerFactory provideMediaPlayerFactory(
      MediaPlaybackServiceModuleDependencies instance, MediaPlayerSubcomponent subcomponent) {
    // A null from the module becomes a NullPointerException here, before any caller receives it.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerFactory(subcomponent));
  }
}
