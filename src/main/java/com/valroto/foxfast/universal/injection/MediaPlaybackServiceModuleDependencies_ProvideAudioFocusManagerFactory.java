/*
 * Supplies an AudioFocusManager. It passes an AudioManager from its Provider to
 * MediaPlaybackServiceModuleDependencies.provideAudioFocusManager. Its input type matches the
 * output of the AudioManager factory, so in a graph that binds both, the chain runs from
 * Application to AudioManager to AudioFocusManager.
 */
package com.valroto.foxfast.universal.injection;

import android.media.AudioManager;

import com.evtetec.media.audio.AudioFocusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlaybackServiceModuleDependencies_ProvideAudioFocusManagerFactory implements Factory<AudioFocusManager> {
  private final MediaPlaybackServiceModuleDependencies module;

  private final Provider<AudioManager> audioManagerProvider;

  public MediaPlaybackServiceModuleDependencies_ProvideAudioFocusManagerFactory(
      MediaPlaybackServiceModuleDependencies module,
      Provider<AudioManager> audioManagerProvider) {
    this.module = module;
    this.audioManagerProvider = audioManagerProvider;
  }

  @Override
  public AudioFocusManager get() {
    // The AudioManager is requested anew on each get(). Whether that yields the same object
    // depends on how the graph binds it, not on this class.
    return provideAudioFocusManager(module, audioManagerProvider.get());
  }

  public static MediaPlaybackServiceModuleDependencies_ProvideAudioFocusManagerFactory create(
      MediaPlaybackServiceModuleDependencies module,
      Provider<AudioManager> audioManagerProvider) {
    return new MediaPlaybackServiceModuleDependencies_ProvideAudioFocusManagerFactory(module, audioManagerProvider);
  }

  public static AudioFocusManager provideAudioFocusManager(
      MediaPlaybackServiceModuleDependencies instance, AudioManager audioManager) {
    // Throws a NullPointerException if the module returns null, so a missing focus manager fails
    // at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioFocusManager(audioManager));
  }
}
