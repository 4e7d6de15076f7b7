/*
 * Supplies a Telx object by passing a set of receivers and a set of adapters to the module's
 * provideTelx method. get reads both sets from their providers when it is called, then passes them
 * on through the static provideTelx, which rejects a null result.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.telx.Telx;
import com.evtetec.telx.TelxAdapter;
import com.evtetec.telx.TelxReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class TelxModule_ProvideTelxFactory implements Factory<Telx> {
  private final TelxModule module;

  private final Provider<Set<TelxReceiver>> receiversProvider;

  private final Provider<Set<TelxAdapter<?, ?>>> adaptersProvider;

  public TelxModule_ProvideTelxFactory(
      TelxModule module,
      Provider<Set<TelxReceiver>> receiversProvider,
      Provider<Set<TelxAdapter<?, ?>>> adaptersProvider) {
    this.module = module;
    this.receiversProvider = receiversProvider;
    this.adaptersProvider = adaptersProvider;
  }

  @Override
  public Telx get() {
    // Each call asks both providers again and calls the module again, so this factory keeps no
    // Telx; any reuse must come from scoping elsewhere.
    return provideTelx(module, receiversProvider.get(), adaptersProvider.get());
  }

  public static TelxModule_ProvideTelxFactory create(
      TelxModule module,
      Provider<Set<TelxReceiver>> receiversProvider,
      Provider<Set<TelxAdapter<?, ?>>> adaptersProvider) {
    return new TelxModule_ProvideTelxFactory(module, receiversProvider, adaptersProvider);
  }

  public static Telx provideTelx(
      TelxModule instance,
      Set<TelxReceiver> receivers,
      Set<TelxAdapter<?, ?>> adapters) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null Telx.
    return Preconditions.checkNotNullFromProvides(instance.provideTelx(receivers, adapters));
  }
}
