/*
 * Supplies an Observable of VideoPlayerIntent by giving the SystemEventRelay from its provider to
 * VideoPlayerMviModule. get resolves the relay at call time and delegates to the static method,
 * which calls the module and rejects a null stream.
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.video.view.VideoPlayerIntent;
import com.evtetec.mvi.relay.SystemEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class VideoPlayerMviModule_ProvideActivityResultObservableFactory implements Factory<Observable<VideoPlayerIntent>> {
  private final VideoPlayerMviModule module;

  private final Provider<SystemEventRelay> relayProvider;

  public VideoPlayerMviModule_ProvideActivityResultObservableFactory(VideoPlayerMviModule module,
      Provider<SystemEventRelay> relayProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
  }

  @Override
  public Observable<VideoPlayerIntent> get() {
    // The relay provider and the module method are both called again each time get runs.
    return provideActivityResultObservable(module, relayProvider.get());
  }

  public static VideoPlayerMviModule_ProvideActivityResultObservableFactory create(
      VideoPlayerMviModule module, Provider<SystemEventRelay> relayProvider) {
    return new VideoPlayerMviModule_ProvideActivityResultObservableFactory(module, relayProvider);
  }

  public static Observable<VideoPlayerIntent> provideActivityResultObservable(
      VideoPlayerMviModule instance, SystemEventRelay relay) {
    // A null Observable from provideActivityResultObservable becomes a NullPointerException; an
    // empty Observable is accepted.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityResultObservable(relay));
  }
}
