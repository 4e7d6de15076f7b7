/*
 * Turns an AudioFocusManagerViewModel into an Observable of VideoPlayerIntent for injection. The
 * factory holds VideoPlayerMviModule and the view model provider. get resolves the view model and
 * passes it to the static method, which asks the module for the stream and rejects null. The view
 * model itself comes from the AudioFocusManagerModule factory.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.audio.AudioFocusManagerViewModel;
import com.evtetec.media.video.view.VideoPlayerIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideAudioFocusIntentsFactory implements Factory<Observable<VideoPlayerIntent>> {
  private final VideoPlayerMviModule module;

  private final Provider<AudioFocusManagerViewModel> audioFocusManagerViewModelProvider;

  public VideoPlayerMviModule_ProvideAudioFocusIntentsFactory(VideoPlayerMviModule module,
      Provider<AudioFocusManagerViewModel> audioFocusManagerViewModelProvider) {
    this.module = module;
    this.audioFocusManagerViewModelProvider = audioFocusManagerViewModelProvider;
  }

  @Override
  public Observable<VideoPlayerIntent> get() {
    // The view model provider is asked on every call, so the stream is built from whatever
    // instance that provider returns at that moment.
    return provideAudioFocusIntents(module, audioFocusManagerViewModelProvider.get());
  }

  public static VideoPlayerMviModule_ProvideAudioFocusIntentsFactory create(
      VideoPlayerMviModule module,
      Provider<AudioFocusManagerViewModel> audioFocusManagerViewModelProvider) {
    return new VideoPlayerMviModule_ProvideAudioFocusIntentsFactory(module, audioFocusManagerViewModelProvider);
  }

  public static Observable<VideoPlayerIntent> provideAudioFocusIntents(
      VideoPlayerMviModule instance, AudioFocusManagerViewModel audioFocusManagerViewModel) {
    // checkNotNullFromProvides throws a NullPointerException if provideAudioFocusIntents returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioFocusIntents(audioFocusManagerViewModel));
  }
}
