/*
 * Supplies the MediaPlayerCommandRelay by calling the module's no-argument method. This factory
 * needs no other provider.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.media.relay.MediaPlayerCommandRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideoPresentationModeRelayModule_ProvideMediaPlayerCommandRelayFactory implements Factory<MediaPlayerCommandRelay> {
  private final VideoPresentationModeRelayModule module;

  public VideoPresentationModeRelayModule_ProvideMediaPlayerCommandRelayFactory(
      VideoPresentationModeRelayModule module) {
    this.module = module;
  }

  @Override
  public MediaPlayerCommandRelay get() {
    // Calls the module on each get, so a single shared relay needs scoping outside this factory.
    return provideMediaPlayerCommandRelay(module);
  }

  public static VideoPresentationModeRelayModule_ProvideMediaPlayerCommandRelayFactory create(
      VideoPresentationModeRelayModule module) {
    return new VideoPresentationModeRelayModule_ProvideMediaPlayerCommandRelayFactory(module);
  }

  public static MediaPlayerCommandRelay provideMediaPlayerCommandRelay(
      VideoPresentationModeRelayModule instance) {
    // checkNotNullFromProvides makes a null relay from the module fail with a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerCommandRelay());
  }
}
