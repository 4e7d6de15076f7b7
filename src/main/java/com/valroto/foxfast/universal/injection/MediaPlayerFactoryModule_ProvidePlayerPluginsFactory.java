/*
 * Supplies the list of PluginHelper objects for the media player by resolving a
 * TelxAnalyticsTracker and a CustomPlayerPlugin and handing both to
 * MediaPlayerFactoryModule.providePlayerPlugins. The get() method resolves both providers and then
 * calls the static providePlayerPlugins, which asks the module for the list and rejects a null
 * result. The list is not cached, so each get() call builds it again through the module.
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.media.player.telx.analytics.TelxAnalyticsTracker;
import com.evtetec.media.plugin.helper.PluginHelper;
import com.valroto.foxfast.universal.player.CustomPlayerPlugin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MediaPlayerFactoryModule_ProvidePlayerPluginsFactory implements Factory<List<PluginHelper>> {
  private final MediaPlayerFactoryModule module;

  /**
   * The TelxAnalyticsTracker type is the one
   * MediaPlayerFactoryModule_ProvideTelxAnalyticsTrackerFactory in this document supplies, so this
   * provider can be backed by that factory.
   */
  private final Provider<TelxAnalyticsTracker> analyticsTrackerProvider;

  private final Provider<CustomPlayerPlugin> customPlayerPluginProvider;

  public MediaPlayerFactoryModule_ProvidePlayerPluginsFactory(
      MediaPlayerFactoryModule module,
      Provider<TelxAnalyticsTracker> analyticsTrackerProvider,
      Provider<CustomPlayerPlugin> customPlayerPluginProvider) {
    this.module = module;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.customPlayerPluginProvider = customPlayerPluginProvider;
  }

  @Override
  public List<PluginHelper> get() {
    // The analytics tracker is resolved before the custom plugin because Java evaluates arguments
    // left to right.
    return providePlayerPlugins(module, analyticsTrackerProvider.get(), customPlayerPluginProvider.get());
  }

  public static MediaPlayerFactoryModule_ProvidePlayerPluginsFactory create(
      MediaPlayerFactoryModule module,
      Provider<TelxAnalyticsTracker> analyticsTrackerProvider,
      Provider<CustomPlayerPlugin> customPlayerPluginProvider) {
    return new MediaPlayerFactoryModule_ProvidePlayerPluginsFactory(module, analyticsTrackerProvider, customPlayerPluginProvider);
  }

  public static List<PluginHelper> providePlayerPlugins(
      MediaPlayerFactoryModule instance,
      TelxAnalyticsTracker analyticsTracker,
      CustomPlayerPlugin customPlayerPlugin) {
    // Only the list reference is checked: an empty list passes, while a null list throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerPlugins(analyticsTracker, customPlayerPlugin));
  }
}
