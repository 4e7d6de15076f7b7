/*
 * Exposes a PlayerConfigurationManager, resolved from its provider, as the ConfigurationManager
 * type by passing it through the module's provide method. The module decides what is returned for
 * the given manager. This class only resolves the input, calls the module and rejects a null
 * result. The media player creation dependencies factory takes a ConfigurationManager provider,
 * which is the type this class yields.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.player.configuration.ConfigurationManager;
import com.evtetec.dtci.media.player.configuration.PlayerConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvideConfigurationManagerFactory implements Factory<ConfigurationManager> {
  private final ConfigurationModule module;

  /**
   * Typed as PlayerConfigurationManager, while get() returns the ConfigurationManager type.
   */
  private final Provider<PlayerConfigurationManager> configurationManagerProvider;

  public ConfigurationModule_ProvideConfigurationManagerFactory(
      ConfigurationModule module,
      Provider<PlayerConfigurationManager> configurationManagerProvider) {
    this.module = module;
    this.configurationManagerProvider = configurationManagerProvider;
  }

  @Override
  public ConfigurationManager get() {
    return provideConfigurationManager(module, configurationManagerProvider.get());
  }

  public static ConfigurationModule_ProvideConfigurationManagerFactory create(
      ConfigurationModule module,
      Provider<PlayerConfigurationManager> configurationManagerProvider) {
    return new ConfigurationModule_ProvideConfigurationManagerFactory(module, configurationManagerProvider);
  }

  public static ConfigurationManager provideConfigurationManager(
      ConfigurationModule instance,
      PlayerConfigurationManager configurationManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationManager(configurationManager));
  }
}
