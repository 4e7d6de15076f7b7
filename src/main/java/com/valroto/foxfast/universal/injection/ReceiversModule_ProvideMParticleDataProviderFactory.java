/*
 * Supplies an MParticleReceiverInitDataProvider by passing the Application to
 * ReceiversModule.provideMParticleDataProvider. Its result is the input that
 * ReceiversModule_ProvideMParticleReceiverFactory in this document needs. The get() method
 * forwards to the static method, which rejects null, and each call asks the module again.
 */
package com.valroto.foxfast.universal.injection;

import android.app.Application;

import com.evtetec.telx.mparticle.MParticleReceiverInitDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReceiversModule_ProvideMParticleDataProviderFactory implements Factory<MParticleReceiverInitDataProvider> {
  private final ReceiversModule module;

  /**
   * Although the field is named context, its provider yields an Application.
   */
  private final Provider<Application> contextProvider;

  public ReceiversModule_ProvideMParticleDataProviderFactory(
      ReceiversModule module,
      Provider<Application> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MParticleReceiverInitDataProvider get() {
    return provideMParticleDataProvider(module, contextProvider.get());
  }

  public static ReceiversModule_ProvideMParticleDataProviderFactory create(
      ReceiversModule module,
      Provider<Application> contextProvider) {
    return new ReceiversModule_ProvideMParticleDataProviderFactory(module, contextProvider);
  }

  public static MParticleReceiverInitDataProvider provideMParticleDataProvider(
      ReceiversModule instance,
      Application context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMParticleDataProvider(context));
  }
}
