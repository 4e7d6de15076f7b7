/*
 * Exposes an AuthenticationManager as a graph binding. It takes no other dependency, so the
 * module's getAuthenticationManager() alone decides the value.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.authentication.manager.AuthenticationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryDependencies_GetAuthenticationManagerFactory implements Factory<AuthenticationManager> {
  private final MediaPlayerFactoryDependencies module;

  public MediaPlayerFactoryDependencies_GetAuthenticationManagerFactory(
      MediaPlayerFactoryDependencies module) {
    this.module = module;
  }

  @Override
  public AuthenticationManager get() {
    // Calls the module on every request and does not store the result.
    return getAuthenticationManager(module);
  }

  public static MediaPlayerFactoryDependencies_GetAuthenticationManagerFactory create(
      MediaPlayerFactoryDependencies module) {
    return new MediaPlayerFactoryDependencies_GetAuthenticationManagerFactory(module);
  }

  public static AuthenticationManager getAuthenticationManager(
      MediaPlayerFactoryDependencies instance) {
    // Rejects a null return with a NullPointerException before the value reaches any consumer.
    return Preconditions.checkNotNullFromProvides(instance.getAuthenticationManager());
  }
}
