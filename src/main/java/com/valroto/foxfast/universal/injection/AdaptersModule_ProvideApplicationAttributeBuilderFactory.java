/*
 * Exposes the module's attribute-builder function as an injectable value. The function maps a
 * TelxContextChain to a sequence of string pairs, and it needs no input besides the module. get()
 * delegates to the static method, which calls the module each time.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.telx.TelxContextChain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class AdaptersModule_ProvideApplicationAttributeBuilderFactory implements Factory<Function1<TelxContextChain, Sequence<Pair<String, String>>>> {
  private final AdaptersModule module;

  public AdaptersModule_ProvideApplicationAttributeBuilderFactory(
      AdaptersModule module) {
    this.module = module;
  }

  @Override
  public Function1<TelxContextChain, Sequence<Pair<String, String>>> get() {
    return provideApplicationAttributeBuilder(module);
  }

  public static AdaptersModule_ProvideApplicationAttributeBuilderFactory create(
      AdaptersModule module) {
    return new AdaptersModule_ProvideApplicationAttributeBuilderFactory(module);
  }

  /**
   * A null function from the module is rejected with NullPointerException by
   * checkNotNullFromProvides.
   */
  public static Function1<TelxContextChain, Sequence<Pair<String, String>>> provideApplicationAttributeBuilder(
      AdaptersModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplicationAttributeBuilder());
  }
}
