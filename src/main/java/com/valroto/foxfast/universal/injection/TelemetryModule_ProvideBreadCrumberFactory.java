/*
 * Supplies a BreadCrumber through TelemetryModule.provideBreadCrumber, which takes no arguments
 * and so needs no providers. The get() method forwards to the static method, which rejects null.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TelemetryModule_ProvideBreadCrumberFactory implements Factory<BreadCrumber> {
  private final TelemetryModule module;

  public TelemetryModule_ProvideBreadCrumberFactory(
      TelemetryModule module) {
    this.module = module;
  }

  @Override
  public BreadCrumber get() {
    // No instance is kept here, so each call reaches the module again.
    return provideBreadCrumber(module);
  }

  public static TelemetryModule_ProvideBreadCrumberFactory create(
      TelemetryModule module) {
    return new TelemetryModule_ProvideBreadCrumberFactory(module);
  }

  public static BreadCrumber provideBreadCrumber(
      TelemetryModule instance) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBreadCrumber());
  }
}
