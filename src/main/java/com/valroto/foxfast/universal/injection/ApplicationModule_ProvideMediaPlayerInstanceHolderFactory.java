/*
 * Hands out the MediaPlayerInstanceHolder built by the module's no-argument provide method, with
 * get() and the static helper sharing one path. This class stores nothing but the module. Whether
 * callers see one holder or many is decided by the module method, not here.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.player.mediasession.MediaPlayerInstanceHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideMediaPlayerInstanceHolderFactory implements Factory<MediaPlayerInstanceHolder> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideMediaPlayerInstanceHolderFactory(
      ApplicationModule module) {
    this.module = module;
  }

  @Override
  public MediaPlayerInstanceHolder get() {
    return provideMediaPlayerInstanceHolder(module);
  }

  public static ApplicationModule_ProvideMediaPlayerInstanceHolderFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideMediaPlayerInstanceHolderFactory(module);
  }

  public static MediaPlayerInstanceHolder provideMediaPlayerInstanceHolder(
      ApplicationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerInstanceHolder());
  }
}
