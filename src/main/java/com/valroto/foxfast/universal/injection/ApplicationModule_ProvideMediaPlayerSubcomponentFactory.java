/*
 * Assembles the MediaPlayerSubcomponent by passing the module four other subcomponents (telemetry,
 * service, configuration and authentication) plus its own Builder. get() resolves the providers in
 * exactly that order, because Java evaluates call arguments left to right, so the Builder is
 * obtained last. Each call repeats all five lookups, and nothing is cached in this class.
 */
package com.valroto.foxfast.universal.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideMediaPlayerSubcomponentFactory implements Factory<MediaPlayerSubcomponent> {
  private final ApplicationModule module;

  private final Provider<TelemetrySubcomponent> telemetrySubcomponentProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<ConfigurationSubcomponent> configurationSubcomponentProvider;

  private final Provider<AuthenticationSubcomponent> authenticationSubcomponentProvider;

  /**
   * Comes last both as a constructor parameter and as a module argument, unlike the other
   * subcomponent factories here, which take their Builder first.
   */
  private final Provider<MediaPlayerSubcomponent.Builder> builderProvider;

  /**
   * The providers are only stored here, so building this factory creates no subcomponent; that
   * happens only in get().
   */
  public ApplicationModule_ProvideMediaPlayerSubcomponentFactory(
      ApplicationModule module,
      Provider<TelemetrySubcomponent> telemetrySubcomponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ConfigurationSubcomponent> configurationSubcomponentProvider,
      Provider<AuthenticationSubcomponent> authenticationSubcomponentProvider,
      Provider<MediaPlayerSubcomponent.Builder> builderProvider) {
    this.module = module;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.configurationSubcomponentProvider = configurationSubcomponentProvider;
    this.authenticationSubcomponentProvider = authenticationSubcomponentProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public MediaPlayerSubcomponent get() {
    // Argument order must match the parameter order of provideMediaPlayerSubcomponent. Providers
    // are called in this order: telemetry, service, configuration, authentication, builder.
    return provideMediaPlayerSubcomponent(module, telemetrySubcomponentProvider.get(), serviceSubcomponentProvider.get(), configurationSubcomponentProvider.get(), authenticationSubcomponentProvider.get(), builderProvider.get());
  }

  public static ApplicationModule_ProvideMediaPlayerSubcomponentFactory create(
      ApplicationModule module,
      Provider<TelemetrySubcomponent> telemetrySubcomponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ConfigurationSubcomponent> configurationSubcomponentProvider,
      Provider<AuthenticationSubcomponent> authenticationSubcomponentProvider,
      Provider<MediaPlayerSubcomponent.Builder> builderProvider) {
    return new ApplicationModule_ProvideMediaPlayerSubcomponentFactory(module, telemetrySubcomponentProvider, serviceSubcomponentProvider, configurationSubcomponentProvider, authenticationSubcomponentProvider, builderProvider);
  }

  /**
   * If the module returns null, checkNotNullFromProvides raises NullPointerException.
   */
  public static MediaPlayerSubcomponent provideMediaPlayerSubcomponent(
      ApplicationModule instance,
      TelemetrySubcomponent telemetrySubcomponent,
      ServiceSubcomponent serviceSubcomponent,
      ConfigurationSubcomponent configurationSubcomponent,
      AuthenticationSubcomponent authenticationSubcomponent,
      MediaPlayerSubcomponent.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerSubcomponent(telemetrySubcomponent, serviceSubcomponent, configurationSubcomponent, authenticationSubcomponent, builder));
  }
}
