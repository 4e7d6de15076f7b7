/*
 * Exposes a BreadCrumber as a graph binding. The value comes only from the module's
 * getBreadCrumber(), with no other inputs.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryDependencies_GetBreadCrumberFactory implements Factory<BreadCrumber> {
  private final MediaPlayerFactoryDependencies module;

  public MediaPlayerFactoryDependencies_GetBreadCrumberFactory(
      MediaPlayerFactoryDependencies module) {
    this.module = module;
  }

  @Override
  public BreadCrumber get() {
    // Every request goes straight to the module, and this class caches nothing.
    return getBreadCrumber(module);
  }

  public static MediaPlayerFactoryDependencies_GetBreadCrumberFactory create(
      MediaPlayerFactoryDependencies module) {
    return new MediaPlayerFactoryDependencies_GetBreadCrumberFactory(module);
  }

  public static BreadCrumber getBreadCrumber(MediaPlayerFactoryDependencies instance) {
    // A null BreadCrumber from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }
}
