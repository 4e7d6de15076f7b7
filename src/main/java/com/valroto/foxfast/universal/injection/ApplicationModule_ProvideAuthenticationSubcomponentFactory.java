/*
 * Builds an AuthenticationSubcomponent by handing the module a freshly resolved subcomponent
 * Builder and the ConfigurationSubcomponent. get() resolves the builder provider first and the
 * configuration provider second, because Java evaluates arguments left to right. So any work done
 * while obtaining the configuration subcomponent happens after the builder exists. The result is
 * not held here, and every get() repeats both lookups and the module call.
 */
package com.valroto.foxfast.universal.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideAuthenticationSubcomponentFactory implements Factory<AuthenticationSubcomponent> {
  private final ApplicationModule module;

  private final Provider<AuthenticationSubcomponent.Builder> builderProvider;

  private final Provider<ConfigurationSubcomponent> configurationSubcomponentProvider;

  public ApplicationModule_ProvideAuthenticationSubcomponentFactory(
      ApplicationModule module,
      Provider<AuthenticationSubcomponent.Builder> builderProvider,
      Provider<ConfigurationSubcomponent> configurationSubcomponentProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.configurationSubcomponentProvider = configurationSubcomponentProvider;
  }

  @Override
  public AuthenticationSubcomponent get() {
    return provideAuthenticationSubcomponent(module, builderProvider.get(), configurationSubcomponentProvider.get());
  }

  public static ApplicationModule_ProvideAuthenticationSubcomponentFactory create(
      ApplicationModule module,
      Provider<AuthenticationSubcomponent.Builder> builderProvider,
      Provider<ConfigurationSubcomponent> configurationSubcomponentProvider) {
    return new ApplicationModule_ProvideAuthenticationSubcomponentFactory(module, builderProvider, configurationSubcomponentProvider);
  }

  /**
   * Shared by get() and by callers that already hold both inputs. A null from the module ends in
   * NullPointerException.
   */
  public static AuthenticationSubcomponent provideAuthenticationSubcomponent(
      ApplicationModule instance,
      AuthenticationSubcomponent.Builder builder,
      ConfigurationSubcomponent configurationSubcomponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthenticationSubcomponent(builder, configurationSubcomponent));
  }
}
