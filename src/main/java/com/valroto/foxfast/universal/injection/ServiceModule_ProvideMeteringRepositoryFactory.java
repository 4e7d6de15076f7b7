/*
 * Supplies a MeteringRepository through ServiceModule.provideMeteringRepository, which takes no
 * arguments and so needs no providers. The get() method forwards to the static method, which
 * rejects a null result.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.model.core.repository.MeteringRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideMeteringRepositoryFactory implements Factory<MeteringRepository> {
  private final ServiceModule module;

  public ServiceModule_ProvideMeteringRepositoryFactory(
      ServiceModule module) {
    this.module = module;
  }

  @Override
  public MeteringRepository get() {
    // Each call reaches the module again, because no result is kept here.
    return provideMeteringRepository(module);
  }

  public static ServiceModule_ProvideMeteringRepositoryFactory create(
      ServiceModule module) {
    return new ServiceModule_ProvideMeteringRepositoryFactory(module);
  }

  public static MeteringRepository provideMeteringRepository(
      ServiceModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMeteringRepository());
  }
}
