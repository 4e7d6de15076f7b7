/*
 * Fills the dependency fields of an already created MediaPlaybackService from four providers that
 * this injector holds. create builds an injector around the providers. injectMembers calls get on
 * each provider in a fixed order and passes each value to a static setter, which writes it
 * straight into the matching field of the service. The static setters can also be called on their
 * own to set one field. The setters assign fields directly, so those fields must be visible from
 * this package.
 */
package com.evtetec.dtci.media.player.mediasession;

import com.evtetec.media.audio.AudioFocusManager;
import com.evtetec.media.player.MediaPlayerFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MediaPlaybackService_MembersInjector implements MembersInjector<MediaPlaybackService> {
  private final Provider<MediaPlayerInstanceHolder> mediaPlayerInstanceHolderProvider;

  private final Provider<MediaPlayerFactory> mediaPlayerFactoryProvider;

  private final Provider<AudioFocusManager> audioFocusManagerProvider;

  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public MediaPlaybackService_MembersInjector(
      Provider<MediaPlayerInstanceHolder> mediaPlayerInstanceHolderProvider,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider,
      Provider<AudioFocusManager> audioFocusManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.mediaPlayerInstanceHolderProvider = mediaPlayerInstanceHolderProvider;
    this.mediaPlayerFactoryProvider = mediaPlayerFactoryProvider;
    this.audioFocusManagerProvider = audioFocusManagerProvider;
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<MediaPlaybackService> create(
      Provider<MediaPlayerInstanceHolder> mediaPlayerInstanceHolderProvider,
      Provider<MediaPlayerFactory> mediaPlayerFactoryProvider,
      Provider<AudioFocusManager> audioFocusManagerProvider,
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new MediaPlaybackService_MembersInjector(mediaPlayerInstanceHolderProvider, mediaPlayerFactoryProvider, audioFocusManagerProvider, androidInjectorProvider);
  }

  /**
   * Fields are filled in this order: instance holder, player factory, audio focus manager, android
   * injector. Each get runs just before its assignment. If a provider throws, the fields set
   * before it keep their new values and the later fields are left unchanged.
   */
  @Override
  public void injectMembers(MediaPlaybackService instance) {
    injectMediaPlayerInstanceHolder(instance, mediaPlayerInstanceHolderProvider.get());
    injectMediaPlayerFactory(instance, mediaPlayerFactoryProvider.get());
    injectAudioFocusManager(instance, audioFocusManagerProvider.get());
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Each setter replaces whatever the field already held and passes the value through without
   * checking it, so a null from a caller is stored as is.
   */
  public static void injectMediaPlayerInstanceHolder(MediaPlaybackService instance,
      MediaPlayerInstanceHolder mediaPlayerInstanceHolder) {
    instance.mediaPlayerInstanceHolder = mediaPlayerInstanceHolder;
  }

  public static void injectMediaPlayerFactory(MediaPlaybackService instance,
      MediaPlayerFactory mediaPlayerFactory) {
    instance.mediaPlayerFactory = mediaPlayerFactory;
  }

  public static void injectAudioFocusManager(MediaPlaybackService instance,
      AudioFocusManager audioFocusManager) {
    instance.audioFocusManager = audioFocusManager;
  }

  public static void injectAndroidInjector(MediaPlaybackService instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }
}
