/*
 * Supplies a PlayerConfigurationManager to the dependency graph. get() asks its Provider for a
 * ConfigurationService and passes it to ConfigurationModule.providePlayerConfigurationManager. The
 * instance path and the static helper share one route, so code that holds only a module and a
 * service can call the helper without any Provider.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.player.configuration.ConfigurationService;
import com.evtetec.dtci.media.player.configuration.PlayerConfigurationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidePlayerConfigurationManagerFactory implements Factory<PlayerConfigurationManager> {
  private final ConfigurationModule module;

  private final Provider<ConfigurationService> configurationServiceProvider;

  public ConfigurationModule_ProvidePlayerConfigurationManagerFactory(ConfigurationModule module,
      Provider<ConfigurationService> configurationServiceProvider) {
    this.module = module;
    this.configurationServiceProvider = configurationServiceProvider;
  }

  @Override
  public PlayerConfigurationManager get() {
    // Each call takes a service from the Provider and runs the module method again, because this
    // class keeps no result between calls.
    return providePlayerConfigurationManager(module, configurationServiceProvider.get());
  }

  public static ConfigurationModule_ProvidePlayerConfigurationManagerFactory create(ConfigurationModule module,
      Provider<ConfigurationService> configurationServiceProvider) {
    return new ConfigurationModule_ProvidePlayerConfigurationManagerFactory(module, configurationServiceProvider);
  }

  public static PlayerConfigurationManager providePlayerConfigurationManager(ConfigurationModule instance,
      ConfigurationService configurationService) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerConfigurationManager(configurationService));
  }
}
