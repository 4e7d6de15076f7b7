/*
 * Supplies a TelxReceiver by resolving an MParticleReceiverInitDataProvider and passing it to
 * ReceiversModule.provideMParticleReceiver. The init data provider can come from
 * ReceiversModule_ProvideMParticleDataProviderFactory in this document, which in turn needs an
 * Application. The get() method forwards to the static method, which rejects a null receiver, and
 * nothing is cached between calls.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.telx.TelxReceiver;
import com.evtetec.telx.mparticle.MParticleReceiverInitDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiversModule_ProvideMParticleReceiverFactory implements Factory<TelxReceiver> {
  private final ReceiversModule module;

  /**
   * Resolved lazily inside get(), so the init data provider is not built until a receiver is
   * requested.
   */
  private final Provider<MParticleReceiverInitDataProvider> initializationDataProviderProvider;

  public ReceiversModule_ProvideMParticleReceiverFactory(
      ReceiversModule module,
      Provider<MParticleReceiverInitDataProvider> initializationDataProviderProvider) {
    this.module = module;
    this.initializationDataProviderProvider = initializationDataProviderProvider;
  }

  @Override
  public TelxReceiver get() {
    // Delegates to the static method so that injected and direct callers share the same null
    // check.
    return provideMParticleReceiver(module, initializationDataProviderProvider.get());
  }

  public static ReceiversModule_ProvideMParticleReceiverFactory create(
      ReceiversModule module,
      Provider<MParticleReceiverInitDataProvider> initializationDataProviderProvider) {
    return new ReceiversModule_ProvideMParticleReceiverFactory(module, initializationDataProviderProvider);
  }

  public static TelxReceiver provideMParticleReceiver(
      ReceiversModule instance,
      MParticleReceiverInitDataProvider initializationDataProvider) {
    // A null TelxReceiver from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMParticleReceiver(initializationDataProvider));
  }
}
