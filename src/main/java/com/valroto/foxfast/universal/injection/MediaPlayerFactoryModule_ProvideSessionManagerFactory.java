/*
 * Supplies a SessionManager by resolving a CustomPlaybackSessionFactory and passing it to
 * MediaPlayerFactoryModule.provideSessionManager. The get() method forwards to the static
 * provideSessionManager, so injected and direct callers go through the same null check. This class
 * caches nothing, so each get() resolves the session factory and calls the module again.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.sessionManager.SessionManager;
import com.valroto.foxfast.universal.player.CustomPlaybackSessionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlayerFactoryModule_ProvideSessionManagerFactory implements Factory<SessionManager> {
  private final MediaPlayerFactoryModule module;

  /**
   * Resolved only inside get(), so the CustomPlaybackSessionFactory is not built when this factory
   * is created.
   */
  private final Provider<CustomPlaybackSessionFactory> customPlaybackSessionFactoryProvider;

  public MediaPlayerFactoryModule_ProvideSessionManagerFactory(
      MediaPlayerFactoryModule module,
      Provider<CustomPlaybackSessionFactory> customPlaybackSessionFactoryProvider) {
    this.module = module;
    this.customPlaybackSessionFactoryProvider = customPlaybackSessionFactoryProvider;
  }

  @Override
  public SessionManager get() {
    return provideSessionManager(module, customPlaybackSessionFactoryProvider.get());
  }

  public static MediaPlayerFactoryModule_ProvideSessionManagerFactory create(
      MediaPlayerFactoryModule module,
      Provider<CustomPlaybackSessionFactory> customPlaybackSessionFactoryProvider) {
    // Construction only stores references; a failing provider shows up on the first get(), not
    // here.
    return new MediaPlayerFactoryModule_ProvideSessionManagerFactory(module, customPlaybackSessionFactoryProvider);
  }

  public static SessionManager provideSessionManager(
      MediaPlayerFactoryModule instance,
      CustomPlaybackSessionFactory customPlaybackSessionFactory) {
    // Throws NullPointerException if the module returns null instead of a SessionManager.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionManager(customPlaybackSessionFactory));
  }
}
