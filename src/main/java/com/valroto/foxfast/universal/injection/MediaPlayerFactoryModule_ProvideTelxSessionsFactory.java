/*
 * Supplies the set of TelxSession objects by resolving an MParticleTelxSession and passing it to
 * MediaPlayerFactoryModule.provideTelxSessions. The get() method forwards to the static method,
 * which asks the module for the set and rejects a null reference. The set is not cached, so each
 * get() builds it again through the module.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.player.telx.mparticle.MParticleTelxSession;
import com.evtetec.telx.TelxSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class MediaPlayerFactoryModule_ProvideTelxSessionsFactory implements Factory<Set<TelxSession>> {
  private final MediaPlayerFactoryModule module;

  /**
   * The only input to the set; whatever the module does with it decides what the set contains.
   */
  private final Provider<MParticleTelxSession> mParticleTelxSessionProvider;

  public MediaPlayerFactoryModule_ProvideTelxSessionsFactory(
      MediaPlayerFactoryModule module,
      Provider<MParticleTelxSession> mParticleTelxSessionProvider) {
    this.module = module;
    this.mParticleTelxSessionProvider = mParticleTelxSessionProvider;
  }

  @Override
  public Set<TelxSession> get() {
    // The MParticleTelxSession is resolved before the module is called, so a failure in that
    // provider stops the set from being built.
    return provideTelxSessions(module, mParticleTelxSessionProvider.get());
  }

  public static MediaPlayerFactoryModule_ProvideTelxSessionsFactory create(
      MediaPlayerFactoryModule module,
      Provider<MParticleTelxSession> mParticleTelxSessionProvider) {
    return new MediaPlayerFactoryModule_ProvideTelxSessionsFactory(module, mParticleTelxSessionProvider);
  }

  public static Set<TelxSession> provideTelxSessions(
      MediaPlayerFactoryModule instance,
      MParticleTelxSession mParticleTelxSession) {
    // Only the set reference is checked: an empty set passes, while a null set throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTelxSessions(mParticleTelxSession));
  }
}
