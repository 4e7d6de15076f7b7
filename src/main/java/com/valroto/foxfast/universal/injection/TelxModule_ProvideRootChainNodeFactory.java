/*
 * Supplies a RootChainNode for dependency injection: get takes a Telx from the provider and passes
 * it, with the module, to TelxModule.provideRootChainNode, and
 * Preconditions.checkNotNullFromProvides rejects a null result.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.courier.RootChainNode;
import com.evtetec.telx.Telx;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelxModule_ProvideRootChainNodeFactory implements Factory<RootChainNode> {
  private final TelxModule module;

  private final Provider<Telx> telxProvider;

  public TelxModule_ProvideRootChainNodeFactory(
      TelxModule module,
      Provider<Telx> telxProvider) {
    this.module = module;
    this.telxProvider = telxProvider;
  }

  @Override
  public RootChainNode get() {
    // Each call asks the provider again and caches nothing here, so whether nodes are shared
    // depends on the module method and on how this factory is scoped.
    return provideRootChainNode(module, telxProvider.get());
  }

  public static TelxModule_ProvideRootChainNodeFactory create(
      TelxModule module,
      Provider<Telx> telxProvider) {
    return new TelxModule_ProvideRootChainNodeFactory(module, telxProvider);
  }

  public static RootChainNode provideRootChainNode(
      TelxModule instance,
      Telx telx) {
    return Preconditions.checkNotNullFromProvides(instance.provideRootChainNode(telx));
  }
}
