/*
 * Supplies a CustomAuthorizer from MediaPlayerFactoryModule.provideCustomAuthorizer(). No Provider
 * or other dependency feeds into it.
 */
package com.valroto.foxfast.universal.injection;

import com.valroto.foxfast.universal.player.CustomAuthorizer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryModule_ProvideCustomAuthorizerFactory implements Factory<CustomAuthorizer> {
  private final MediaPlayerFactoryModule module;

  public MediaPlayerFactoryModule_ProvideCustomAuthorizerFactory(MediaPlayerFactoryModule module) {
    this.module = module;
  }

  @Override
  public CustomAuthorizer get() {
    // Each call goes to the module again, and this class caches nothing.
    return provideCustomAuthorizer(module);
  }

  public static MediaPlayerFactoryModule_ProvideCustomAuthorizerFactory create(
      MediaPlayerFactoryModule module) {
    return new MediaPlayerFactoryModule_ProvideCustomAuthorizerFactory(module);
  }

  public static CustomAuthorizer provideCustomAuthorizer(MediaPlayerFactoryModule instance) {
    // A null CustomAuthorizer from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCustomAuthorizer());
  }
}
