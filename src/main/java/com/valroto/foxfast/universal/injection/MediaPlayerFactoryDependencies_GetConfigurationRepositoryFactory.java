/*
 * Exposes a ConfigurationRepository as a graph binding through the module's
 * getConfigurationRepository(). No other dependency feeds into it.
 */
package com.valroto.foxfast.universal.injection;

import com.valroto.foxfast.universal.injection.required.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryDependencies_GetConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final MediaPlayerFactoryDependencies module;

  public MediaPlayerFactoryDependencies_GetConfigurationRepositoryFactory(
      MediaPlayerFactoryDependencies module) {
    this.module = module;
  }

  @Override
  public ConfigurationRepository get() {
    // Delegates to the static helper, so the instance path and the static path perform the same
    // null check.
    return getConfigurationRepository(module);
  }

  public static MediaPlayerFactoryDependencies_GetConfigurationRepositoryFactory create(
      MediaPlayerFactoryDependencies module) {
    return new MediaPlayerFactoryDependencies_GetConfigurationRepositoryFactory(module);
  }

  public static ConfigurationRepository getConfigurationRepository(
      MediaPlayerFactoryDependencies instance) {
    // A null repository from the module fails here with a NullPointerException rather than at its
    // first use.
    return Preconditions.checkNotNullFromProvides(instance.getConfigurationRepository());
  }
}
