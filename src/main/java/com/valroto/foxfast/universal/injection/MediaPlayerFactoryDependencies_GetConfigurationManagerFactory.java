/*
 * Exposes a ConfigurationManager as a graph binding. The module's getConfigurationManager() is the
 * only source, and no Provider is involved.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.player.configuration.ConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlayerFactoryDependencies_GetConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final MediaPlayerFactoryDependencies module;

  public MediaPlayerFactoryDependencies_GetConfigurationManagerFactory(
      MediaPlayerFactoryDependencies module) {
    this.module = module;
  }

  @Override
  public ConfigurationManager get() {
    // The module is consulted on every get(), and this class keeps no copy of the result.
    return getConfigurationManager(module);
  }

  public static MediaPlayerFactoryDependencies_GetConfigurationManagerFactory create(
      MediaPlayerFactoryDependencies module) {
    return new MediaPlayerFactoryDependencies_GetConfigurationManagerFactory(module);
  }

  public static ConfigurationManager getConfigurationManager(
      MediaPlayerFactoryDependencies instance) {
    // Throws a NullPointerException when the module yields null, so a null ConfigurationManager
    // never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.getConfigurationManager());
  }
}
