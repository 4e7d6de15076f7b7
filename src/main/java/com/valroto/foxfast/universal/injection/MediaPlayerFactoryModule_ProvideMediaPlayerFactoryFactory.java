/*
 * Supplies a MediaPlayerFactory for dependency injection by resolving four dependencies and
 * passing them to MediaPlayerFactoryModule.provideMediaPlayerFactory. The instance get() method
 * resolves the providers and forwards to the static provideMediaPlayerFactory, which makes the
 * module call and checks that the result is not null. The static create method only wires
 * providers together and resolves nothing. No result is cached here, so each get() calls the
 * module again.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.common.DeviceInfo;
import com.evtetec.dtci.media.player.creation.model.PlayerCreationDependencies;
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo;
import com.evtetec.media.player.MediaPlayerFactory;
import com.valroto.foxfast.universal.injection.required.ConfigurationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlayerFactoryModule_ProvideMediaPlayerFactoryFactory implements Factory<MediaPlayerFactory> {
  /**
   * Module whose provideMediaPlayerFactory does the real construction; the same module instance is
   * reused for every get() call.
   */
  private final MediaPlayerFactoryModule module;

  private final Provider<PlayerCreationDependencies> playerCreationDependenciesProvider;

  /**
   * DeviceInfo is the type that TelemetryModule_ProvideDeviceInfoFactory in this document produces
   * from an Application, so this provider can be backed by that factory.
   */
  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<AdvertisingInfo> advertisingInfoProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public MediaPlayerFactoryModule_ProvideMediaPlayerFactoryFactory(
      MediaPlayerFactoryModule module,
      Provider<PlayerCreationDependencies> playerCreationDependenciesProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AdvertisingInfo> advertisingInfoProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.playerCreationDependenciesProvider = playerCreationDependenciesProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.advertisingInfoProvider = advertisingInfoProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public MediaPlayerFactory get() {
    // Java evaluates the arguments left to right, so PlayerCreationDependencies is resolved first
    // and ConfigurationRepository last; if any provider throws, the later providers and the module
    // are never reached.
    return provideMediaPlayerFactory(module, playerCreationDependenciesProvider.get(), deviceInfoProvider.get(), advertisingInfoProvider.get(), configurationRepositoryProvider.get());
  }

  /**
   * Only stores the providers; none of them is called until get() runs.
   */
  public static MediaPlayerFactoryModule_ProvideMediaPlayerFactoryFactory create(
      MediaPlayerFactoryModule module,
      Provider<PlayerCreationDependencies> playerCreationDependenciesProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<AdvertisingInfo> advertisingInfoProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new MediaPlayerFactoryModule_ProvideMediaPlayerFactoryFactory(module, playerCreationDependenciesProvider, deviceInfoProvider, advertisingInfoProvider, configurationRepositoryProvider);
  }

  public static MediaPlayerFactory provideMediaPlayerFactory(
      MediaPlayerFactoryModule instance,
      PlayerCreationDependencies playerCreationDependencies,
      DeviceInfo deviceInfo,
      AdvertisingInfo advertisingInfo,
      ConfigurationRepository configurationRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // never receive a null MediaPlayerFactory.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerFactory(playerCreationDependencies, deviceInfo, advertisingInfo, configurationRepository));
  }
}
