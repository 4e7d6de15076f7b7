/*
 * Supplies the set of telemetry adapters by asking AdaptersModule.mParticleAdapters for it, after
 * resolving the attribute-builder function from its Provider. That function maps a
 * TelxContextChain to a lazy sequence of string key-value pairs, and this class only passes it
 * through. Nothing is cached here, so each get() resolves the provider again and calls the module
 * again.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.telx.TelxAdapter;
import com.evtetec.telx.TelxContextChain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class AdaptersModule_MParticleAdaptersFactory implements Factory<Set<TelxAdapter<?, ?>>> {
  private final AdaptersModule module;

  private final Provider<Function1<TelxContextChain, Sequence<Pair<String, String>>>> applicationAttributesBuilderProvider;

  public AdaptersModule_MParticleAdaptersFactory(
      AdaptersModule module,
      Provider<Function1<TelxContextChain, Sequence<Pair<String, String>>>> applicationAttributesBuilderProvider) {
    this.module = module;
    this.applicationAttributesBuilderProvider = applicationAttributesBuilderProvider;
  }

  @Override
  public Set<TelxAdapter<?, ?>> get() {
    return mParticleAdapters(module, applicationAttributesBuilderProvider.get());
  }

  public static AdaptersModule_MParticleAdaptersFactory create(
      AdaptersModule module,
      Provider<Function1<TelxContextChain, Sequence<Pair<String, String>>>> applicationAttributesBuilderProvider) {
    return new AdaptersModule_MParticleAdaptersFactory(module, applicationAttributesBuilderProvider);
  }

  /**
   * Static entry point usable without a factory instance. If the module returns a null set,
   * checkNotNullFromProvides throws NullPointerException, so null is never injected.
   */
  public static Set<TelxAdapter<?, ?>> mParticleAdapters(
      AdaptersModule instance,
      Function1<TelxContextChain, Sequence<Pair<String, String>>> applicationAttributesBuilder) {
    return Preconditions.checkNotNullFromProvides(instance.mParticleAdapters(applicationAttributesBuilder));
  }
}
