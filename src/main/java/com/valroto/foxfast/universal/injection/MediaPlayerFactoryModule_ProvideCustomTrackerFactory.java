/*
 * Returns the module's CustomPlayerPlugin through provideCustomTracker, so the method name and the
 * result type differ; search by either when tracing usages. No input is needed besides the module,
 * and each get() calls the module again.
 */
package com.valroto.foxfast.universal.injection;

import com.valroto.foxfast.universal.player.CustomPlayerPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryModule_ProvideCustomTrackerFactory implements Factory<CustomPlayerPlugin> {
  private final MediaPlayerFactoryModule module;

  public MediaPlayerFactoryModule_ProvideCustomTrackerFactory(
      MediaPlayerFactoryModule module) {
    this.module = module;
  }

  @Override
  public CustomPlayerPlugin get() {
    return provideCustomTracker(module);
  }

  public static MediaPlayerFactoryModule_ProvideCustomTrackerFactory create(
      MediaPlayerFactoryModule module) {
    return new MediaPlayerFactoryModule_ProvideCustomTrackerFactory(module);
  }

  /**
   * A null plugin is rejected with NullPointerException.
   */
  public static CustomPlayerPlugin provideCustomTracker(
      MediaPlayerFactoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCustomTracker());
  }
}
