/*
 * Supplies a TelxAnalyticsTracker by resolving a CourierRepository and passing it to
 * MediaPlayerFactoryModule.provideTelxAnalyticsTracker. The tracker it yields is the input type
 * that MediaPlayerFactoryModule_ProvidePlayerPluginsFactory in this document expects. The get()
 * method forwards to the static method, which rejects a null result, and nothing is cached between
 * calls.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.player.telx.analytics.CourierRepository;
import com.evtetec.dtci.media.player.telx.analytics.TelxAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlayerFactoryModule_ProvideTelxAnalyticsTrackerFactory implements Factory<TelxAnalyticsTracker> {
  private final MediaPlayerFactoryModule module;

  /**
   * The CourierRepository is resolved on every get(), so this factory holds no repository of its
   * own.
   */
  private final Provider<CourierRepository> courierRepositoryProvider;

  public MediaPlayerFactoryModule_ProvideTelxAnalyticsTrackerFactory(
      MediaPlayerFactoryModule module,
      Provider<CourierRepository> courierRepositoryProvider) {
    this.module = module;
    this.courierRepositoryProvider = courierRepositoryProvider;
  }

  @Override
  public TelxAnalyticsTracker get() {
    // Delegates to the static method so that get() and direct callers share the same null check.
    return provideTelxAnalyticsTracker(module, courierRepositoryProvider.get());
  }

  public static MediaPlayerFactoryModule_ProvideTelxAnalyticsTrackerFactory create(
      MediaPlayerFactoryModule module,
      Provider<CourierRepository> courierRepositoryProvider) {
    return new MediaPlayerFactoryModule_ProvideTelxAnalyticsTrackerFactory(module, courierRepositoryProvider);
  }

  public static TelxAnalyticsTracker provideTelxAnalyticsTracker(
      MediaPlayerFactoryModule instance,
      CourierRepository courierRepository) {
    // A null tracker from the module throws NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTelxAnalyticsTracker(courierRepository));
  }
}
