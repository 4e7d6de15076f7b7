/*
 * Creates the AudioFocusManager by giving the module an AudioManager. The AudioManager normally
 * comes from the sibling ProvideAudioManager factory, so the Application leads to the
 * AudioManager, which leads to the AudioFocusManager.
 */
package com.valroto.foxfast.universal.injection;

import android.media.AudioManager;

import com.evtetec.media.audio.AudioFocusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoPresentationModeRelayModule_ProvideAudioFocusManagerFactory implements Factory<AudioFocusManager> {
  private final VideoPresentationModeRelayModule module;

  private final Provider<AudioManager> audioManagerProvider;

  public VideoPresentationModeRelayModule_ProvideAudioFocusManagerFactory(
      VideoPresentationModeRelayModule module, Provider<AudioManager> audioManagerProvider) {
    this.module = module;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public AudioFocusManager get() {
    // The AudioManager is fetched each time, and the module call is repeated each time as well.
    return provideAudioFocusManager(module, audioManagerProvider.get());
  }

  public static VideoPresentationModeRelayModule_ProvideAudioFocusManagerFactory create(
      VideoPresentationModeRelayModule module, Provider<AudioManager> audioManagerProvider) {
    return new VideoPresentationModeRelayModule_ProvideAudioFocusManagerFactory(module, audioManagerProvider);
  }

  public static AudioFocusManager provideAudioFocusManager(
      VideoPresentationModeRelayModule instance, AudioManager audioManager) {
    // A null manager from the module raises a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioFocusManager(audioManager));
  }
}
