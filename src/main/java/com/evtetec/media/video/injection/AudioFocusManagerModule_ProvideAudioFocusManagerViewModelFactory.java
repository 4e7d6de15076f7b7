/*
 * Supplies AudioFocusManagerViewModel objects to the injection graph by delegating to
 * AudioFocusManagerModule. The factory holds the module and two providers. Each get call pulls a
 * Fragment and an AudioFocusManager from those providers and hands them to the static provide
 * method, which calls the module and rejects a null result. The static method can also be called
 * directly when the caller already holds the arguments.
 */
package com.evtetec.media.video.injection;

import androidx.fragment.app.Fragment;

import com.evtetec.media.audio.AudioFocusManager;
import com.evtetec.media.audio.AudioFocusManagerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioFocusManagerModule_ProvideAudioFocusManagerViewModelFactory implements Factory<AudioFocusManagerViewModel> {
  private final AudioFocusManagerModule module;

  private final Provider<Fragment> fragmentProvider;

  private final Provider<AudioFocusManager> audioFocusManagerProvider;

  public AudioFocusManagerModule_ProvideAudioFocusManagerViewModelFactory(
      AudioFocusManagerModule module, Provider<Fragment> fragmentProvider,
      Provider<AudioFocusManager> audioFocusManagerProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.audioFocusManagerProvider = audioFocusManagerProvider;
  }

  @Override
  public AudioFocusManagerViewModel get() {
    // Nothing is cached: each call asks both providers again and runs the module method again, so
    // whether the same view model comes back depends on the providers and the module.
    return provideAudioFocusManagerViewModel(module, fragmentProvider.get(), audioFocusManagerProvider.get());
  }

  public static AudioFocusManagerModule_ProvideAudioFocusManagerViewModelFactory create(
      AudioFocusManagerModule module, Provider<Fragment> fragmentProvider,
      Provider<AudioFocusManager> audioFocusManagerProvider) {
    return new AudioFocusManagerModule_ProvideAudioFocusManagerViewModelFactory(module, fragmentProvider, audioFocusManagerProvider);
  }

  public static AudioFocusManagerViewModel provideAudioFocusManagerViewModel(
      AudioFocusManagerModule instance, Fragment fragment, AudioFocusManager audioFocusManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null value is handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioFocusManagerViewModel(fragment, audioFocusManager));
  }
}
