/*
 * Supplies the MParticleTelxSession from the module with no inputs, through one static method that
 * get() reuses. Each get() reaches the module again, since this class keeps nothing but the module
 * reference.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.player.telx.mparticle.MParticleTelxSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryModule_ProvideMParticleTelxSessionFactory implements Factory<MParticleTelxSession> {
  private final MediaPlayerFactoryModule module;

  public MediaPlayerFactoryModule_ProvideMParticleTelxSessionFactory(
      MediaPlayerFactoryModule module) {
    this.module = module;
  }

  @Override
  public MParticleTelxSession get() {
    return provideMParticleTelxSession(module);
  }

  public static MediaPlayerFactoryModule_ProvideMParticleTelxSessionFactory create(
      MediaPlayerFactoryModule module) {
    return new MediaPlayerFactoryModule_ProvideMParticleTelxSessionFactory(module);
  }

  /**
   * A null session from the module raises NullPointerException via checkNotNullFromProvides.
   */
  public static MParticleTelxSession provideMParticleTelxSession(
      MediaPlayerFactoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMParticleTelxSession());
  }
}
