/*
 * Gathers the eight inputs needed to create a media player and passes them to the module, which
 * returns one PlayerCreationDependencies object. The inputs are the WalkmanSelector,
 * DataSourceManager, AuthenticationManager, SessionManager, ConfigurationManager, plugin list,
 * CreationAnalyticsTracker and PlayerTracksData. Several of these types are outputs of other
 * factories in this package, so asking for this object pulls on the selector, data-source,
 * authentication and configuration paths. The providers are only stored at construction, and all
 * of them are resolved on every get().
 */
package com.valroto.foxfast.universal.injection;

import com.evtetec.dtci.authentication.manager.AuthenticationManager;
import com.evtetec.dtci.media.datasource.DataSourceManager;
import com.evtetec.dtci.media.player.configuration.ConfigurationManager;
import com.evtetec.dtci.media.player.creation.analytics.CreationAnalyticsTracker;
import com.evtetec.dtci.media.player.creation.model.PlayerCreationDependencies;
import com.evtetec.dtci.media.player.creation.model.PlayerTracksData;
import com.evtetec.dtci.media.player.creation.playerSelector.WalkmanSelector;
import com.evtetec.dtci.media.sessionManager.SessionManager;
import com.evtetec.media.plugin.helper.PluginHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MediaPlayerFactoryModule_ProvideMediaPlayerCreationDependenciesFactory implements Factory<PlayerCreationDependencies> {
  private final MediaPlayerFactoryModule module;

  private final Provider<WalkmanSelector> walkmanSelectorProvider;

  private final Provider<DataSourceManager> dataSourceManagerProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  /**
   * Resolves to a List of PluginHelper. This class passes whatever list it gets, empty or not,
   * straight to the module without inspecting it.
   */
  private final Provider<List<PluginHelper>> playerPluginsProvider;

  private final Provider<CreationAnalyticsTracker> creationAnalyticsTrackerProvider;

  private final Provider<PlayerTracksData> playerTracksDataProvider;

  /**
   * Parameter order is selector, data source, authentication, session, configuration, plugins,
   * analytics tracker, tracks data. create, get and the static method all use that same order.
   */
  public MediaPlayerFactoryModule_ProvideMediaPlayerCreationDependenciesFactory(
      MediaPlayerFactoryModule module,
      Provider<WalkmanSelector> walkmanSelectorProvider,
      Provider<DataSourceManager> dataSourceManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<List<PluginHelper>> playerPluginsProvider,
      Provider<CreationAnalyticsTracker> creationAnalyticsTrackerProvider,
      Provider<PlayerTracksData> playerTracksDataProvider) {
    this.module = module;
    this.walkmanSelectorProvider = walkmanSelectorProvider;
    this.dataSourceManagerProvider = dataSourceManagerProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.playerPluginsProvider = playerPluginsProvider;
    this.creationAnalyticsTrackerProvider = creationAnalyticsTrackerProvider;
    this.playerTracksDataProvider = playerTracksDataProvider;
  }

  @Override
  public PlayerCreationDependencies get() {
    // Providers are called in argument order, left to right, so the selector is resolved first and
    // the tracks data last. A provider that throws stops the remaining lookups and the module
    // call.
    return provideMediaPlayerCreationDependencies(module, walkmanSelectorProvider.get(), dataSourceManagerProvider.get(), authenticationManagerProvider.get(), sessionManagerProvider.get(), configurationManagerProvider.get(), playerPluginsProvider.get(), creationAnalyticsTrackerProvider.get(), playerTracksDataProvider.get());
  }

  public static MediaPlayerFactoryModule_ProvideMediaPlayerCreationDependenciesFactory create(
      MediaPlayerFactoryModule module,
      Provider<WalkmanSelector> walkmanSelectorProvider,
      Provider<DataSourceManager> dataSourceManagerProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<ConfigurationManager> configurationManagerProvider,
      Provider<List<PluginHelper>> playerPluginsProvider,
      Provider<CreationAnalyticsTracker> creationAnalyticsTrackerProvider,
      Provider<PlayerTracksData> playerTracksDataProvider) {
    return new MediaPlayerFactoryModule_ProvideMediaPlayerCreationDependenciesFactory(module, walkmanSelectorProvider, dataSourceManagerProvider, authenticationManagerProvider, sessionManagerProvider, configurationManagerProvider, playerPluginsProvider, creationAnalyticsTrackerProvider, playerTracksDataProvider);
  }

  /**
   * Also callable directly with already-resolved inputs, which skips the providers, but the
   * module's result is still checked for null.
   */
  public static PlayerCreationDependencies provideMediaPlayerCreationDependencies(
      MediaPlayerFactoryModule instance,
      WalkmanSelector walkmanSelector,
      DataSourceManager dataSourceManager,
      AuthenticationManager authenticationManager,
      SessionManager sessionManager,
      ConfigurationManager configurationManager,
      List<PluginHelper> playerPlugins,
      CreationAnalyticsTracker creationAnalyticsTracker,
      PlayerTracksData playerTracksData) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
    // of get() never receive a null PlayerCreationDependencies.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerCreationDependencies(walkmanSelector, dataSourceManager, authenticationManager, sessionManager, configurationManager, playerPlugins, creationAnalyticsTracker, playerTracksData));
  }
}
