/*
 * Provides the ConfigurationRepository from ConfigurationModule with no further inputs; the
 * repository type comes from the required subpackage. get() and the static method share the single
 * call to the module.
 */
package com.valroto.foxfast.universal.injection;

import com.valroto.foxfast.universal.injection.required.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvideConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final ConfigurationModule module;

  public ConfigurationModule_ProvideConfigurationRepositoryFactory(
      ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public ConfigurationRepository get() {
    return provideConfigurationRepository(module);
  }

  public static ConfigurationModule_ProvideConfigurationRepositoryFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvideConfigurationRepositoryFactory(module);
  }

  /**
   * A null repository from the module causes NullPointerException here rather than later at an
   * injection site.
   */
  public static ConfigurationRepository provideConfigurationRepository(
      ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationRepository());
  }
}
