/*
 * Supplies the VideoEventRelay binding by calling the module's provideVideoPresentationModeRelay
 * method, which takes no arguments.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.media.video.relay.VideoEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPresentationModeRelayModule_ProvideVideoPresentationModeRelayFactory implements Factory<VideoEventRelay> {
  private final VideoPresentationModeRelayModule module;

  public VideoPresentationModeRelayModule_ProvideVideoPresentationModeRelayFactory(
      VideoPresentationModeRelayModule module) {
    this.module = module;
  }

  @Override
  public VideoEventRelay get() {
    // Calls the module again on every get; whether callers share one relay depends on scoping
    // elsewhere.
    return provideVideoPresentationModeRelay(module);
  }

  public static VideoPresentationModeRelayModule_ProvideVideoPresentationModeRelayFactory create(
      VideoPresentationModeRelayModule module) {
    return new VideoPresentationModeRelayModule_ProvideVideoPresentationModeRelayFactory(module);
  }

  public static VideoEventRelay provideVideoPresentationModeRelay(
      VideoPresentationModeRelayModule instance) {
    // A null VideoEventRelay from the module throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPresentationModeRelay());
  }
}
