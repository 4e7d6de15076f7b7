/*
 * Supplies the configuration base URL string from the module, with no other inputs, and get()
 * delegates to the static method. A null string from the module is rejected with
 * NullPointerException before it can be injected.
 */
package com.valroto.foxfast.universal.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvideConfigurationBaseUrlFactory implements Factory<String> {
  private final ConfigurationModule module;

  public ConfigurationModule_ProvideConfigurationBaseUrlFactory(
      ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideConfigurationBaseUrl(module);
  }

  public static ConfigurationModule_ProvideConfigurationBaseUrlFactory create(
      ConfigurationModule module) {
    return new ConfigurationModule_ProvideConfigurationBaseUrlFactory(module);
  }

  public static String provideConfigurationBaseUrl(
      ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationBaseUrl());
  }
}
