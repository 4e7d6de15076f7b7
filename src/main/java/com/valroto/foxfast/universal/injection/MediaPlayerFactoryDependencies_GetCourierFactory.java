/*
 * Exposes a Courier as a graph binding. The module's getCourier() is its only source.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryDependencies_GetCourierFactory implements Factory<Courier> {
  private final MediaPlayerFactoryDependencies module;

  public MediaPlayerFactoryDependencies_GetCourierFactory(MediaPlayerFactoryDependencies module) {
    this.module = module;
  }

  @Override
  public Courier get() {
    // Each call goes to the module, and nothing is cached between calls.
    return getCourier(module);
  }

  public static MediaPlayerFactoryDependencies_GetCourierFactory create(
      MediaPlayerFactoryDependencies module) {
    return new MediaPlayerFactoryDependencies_GetCourierFactory(module);
  }

  public static Courier getCourier(MediaPlayerFactoryDependencies instance) {
    // A null Courier from the module stops here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getCourier());
  }
}
