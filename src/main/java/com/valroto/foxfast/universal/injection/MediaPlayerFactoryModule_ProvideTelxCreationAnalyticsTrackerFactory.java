/*
 * Supplies a CreationAnalyticsTracker by resolving a Courier and passing it to
 * MediaPlayerFactoryModule.provideTelxCreationAnalyticsTracker. A Courier is what
 * TelemetryModule_ProvideRootCourierFactory in this document returns, so that factory can feed
 * this one. The get() method forwards to the static method, which rejects null, and each call asks
 * the module again.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.courier.Courier;
import com.evtetec.dtci.media.player.creation.analytics.CreationAnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaPlayerFactoryModule_ProvideTelxCreationAnalyticsTrackerFactory implements Factory<CreationAnalyticsTracker> {
  private final MediaPlayerFactoryModule module;

  /**
   * The Courier is pulled only when get() runs, not at construction.
   */
  private final Provider<Courier> courierProvider;

  public MediaPlayerFactoryModule_ProvideTelxCreationAnalyticsTrackerFactory(
      MediaPlayerFactoryModule module,
      Provider<Courier> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public CreationAnalyticsTracker get() {
    return provideTelxCreationAnalyticsTracker(module, courierProvider.get());
  }

  public static MediaPlayerFactoryModule_ProvideTelxCreationAnalyticsTrackerFactory create(
      MediaPlayerFactoryModule module,
      Provider<Courier> courierProvider) {
    return new MediaPlayerFactoryModule_ProvideTelxCreationAnalyticsTrackerFactory(module, courierProvider);
  }

  public static CreationAnalyticsTracker provideTelxCreationAnalyticsTracker(
      MediaPlayerFactoryModule instance,
      Courier courier) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTelxCreationAnalyticsTracker(courier));
  }
}
