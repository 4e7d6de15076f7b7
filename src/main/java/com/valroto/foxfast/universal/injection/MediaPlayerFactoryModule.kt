/*
 * Builds the media player's collaborators and combines them into one PlayerCreationDependencies.
 * The final provider passes that bundle, with DeviceInfo, AdvertisingInfo and
 * ConfigurationRepository, to DemoMediaPlayerFactory. Every provider here is unscoped except the
 * CourierRepository one. Dagger therefore builds a new object on each injection, while each
 * subcomponent instance shares a single CourierRepository. The data-source manager and the session
 * manager each register their custom handler under the same string, in separate providers.
 */
package com.valroto.foxfast.universal.injection

import android.app.Application
import com.evtetec.ConnectivityService
import com.evtetec.api.unison.VideoApi
import com.evtetec.common.DeviceInfo
import com.evtetec.courier.Courier
import com.evtetec.dependencyinjection.MviParentCourier
import com.evtetec.dtci.authentication.manager.AuthenticationManager
import com.evtetec.dtci.media.datasource.DataSourceManager
import com.evtetec.dtci.media.datasource.DataSourceType
import com.evtetec.dtci.media.datasource.cfa.source.CfaService
import com.evtetec.dtci.media.datasource.model.MediaItemTrackingType
import com.evtetec.dtci.media.player.configuration.ConfigurationManager
import com.evtetec.dtci.media.player.creation.analytics.CreationAnalyticsTracker
import com.evtetec.dtci.media.player.creation.exoplayer.ExoPlayerSelector
import com.evtetec.dtci.media.player.creation.model.PlayerCreationDependencies
import com.evtetec.dtci.media.player.creation.model.PlayerTracksData
import com.evtetec.dtci.media.player.creation.playerSelector.WalkmanSelector
import com.evtetec.dtci.media.player.creation.telx.analytics.TelxCreationAnalyticsTracker
import com.evtetec.dtci.media.player.telx.analytics.CourierRepository
import com.evtetec.dtci.media.player.telx.analytics.TelxAnalyticsTracker
import com.evtetec.dtci.media.player.telx.mparticle.MParticleTelxSession
import com.evtetec.dtci.media.sessionManager.SessionManager
import com.evtetec.dtci.media.sessionManager.SourceType
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo
import com.evtetec.media.player.MediaPlayerFactory
import com.evtetec.media.plugin.helper.PluginHelper
import com.evtetec.media.plugin.helper.createPluginHelper
import com.evtetec.model.media.VideoRepository
import com.evtetec.telx.TelxSession
import com.valroto.foxfast.universal.injection.required.ConfigurationRepository
import com.valroto.foxfast.universal.injection.required.PlayerDemoVideoRepository
import com.valroto.foxfast.universal.injection.service.CfaMediaRepository
import com.valroto.foxfast.universal.injection.service.PlaybackApi
import com.valroto.foxfast.universal.player.CustomAuthorizer
import com.valroto.foxfast.universal.player.CustomDataSource
import com.valroto.foxfast.universal.player.CustomPlaybackSessionFactory
import com.valroto.foxfast.universal.player.CustomPlayerPlugin
import dagger.Module
import dagger.Provides

@Module
class MediaPlayerFactoryModule {

    @Provides
    fun provideMediaService(
        api: PlaybackApi,
        connectivityService: ConnectivityService,
        configurationRepository: ConfigurationRepository
    ): CfaService {
        // Declared as CfaService, so injection sites see only that type while the repository gets
        // the playback API, connectivity service and configuration.
        return CfaMediaRepository(api, connectivityService, configurationRepository)
    }

    @Provides
    fun provideCustomDataSource(): CustomDataSource {
        return CustomDataSource()
    }

    @Provides
    fun provideDataSourceManager(customDataSource: CustomDataSource): DataSourceManager {
        return DataSourceManager().apply {
            // The key string matches the one used for SourceType.Custom in provideSessionManager.
            setDataSource(DataSourceType.Custom("DMDC"), customDataSource)
        }
    }

    @Provides
    fun provideAdvertisingInfo(): AdvertisingInfo = AdvertisingInfo()

    @Provides
    fun provideCustomAuthorizer(): CustomAuthorizer = CustomAuthorizer()

    @Provides
    fun provideCustomPlaybackSessionFactory(): CustomPlaybackSessionFactory =
        CustomPlaybackSessionFactory()

    @Provides
    fun provideSessionManager(customPlaybackSessionFactory: CustomPlaybackSessionFactory): SessionManager {
        return SessionManager().apply {
            // The same string as the DataSourceType key above; because this provider is unscoped,
            // each injection registers the factory on a fresh SessionManager.
            setPlaybackSessionFactory(
                SourceType.Custom("DMDC"),
                customPlaybackSessionFactory
            )
        }
    }

    @Provides
    fun provideMParticleTelxSession(): MParticleTelxSession = MParticleTelxSession()

    @Provides
    fun provideTelxSessions(mParticleTelxSession: MParticleTelxSession): Set<TelxSession> {
        // A one-element set; since provideMParticleTelxSession is unscoped, each request for the
        // set gets a new MParticleTelxSession.
        return setOf(mParticleTelxSession)
    }

    /**
     * Scoped, so the repository given to TelxAnalyticsTracker and the one exposed by
     * MediaPlayerSubcomponent are the same instance within one subcomponent.
     */
    @MediaPlayerFactoryScope
    @Provides
    fun provideCourierRepository(): CourierRepository {
        return CourierRepository()
    }

    @Provides
    fun provideTelxAnalyticsTracker(
        courierRepository: CourierRepository
    ): TelxAnalyticsTracker {
        // The lambda receives the extra tracking data keyed by MediaItemTrackingType; with no
        // MPARTICLE entry the nullable cast yields null.
        return TelxAnalyticsTracker(
            {
                // Only the mParticle part of the extra tracking data is used
                it[MediaItemTrackingType.MPARTICLE] as Map<String, Any>?
            },
            courierRepository
        )
    }

    @Provides
    fun provideTelxCreationAnalyticsTracker(@MviParentCourier courier: Courier): CreationAnalyticsTracker =
        TelxCreationAnalyticsTracker(courier)

    @Provides
    fun provideExoPlayerSelector(application: Application): WalkmanSelector {
        return ExoPlayerSelector(application)
    }

    @Provides
    fun provideCustomTracker(): CustomPlayerPlugin {
        return CustomPlayerPlugin()
    }

    /**
     * The Telx tracker stays ahead of the custom plugin in the list, which reaches
     * PlayerCreationDependencies as pluginHelpers.
     */
    @Provides
    fun providePlayerPlugins(
        analyticsTracker: TelxAnalyticsTracker,
        customPlayerPlugin: CustomPlayerPlugin
    ): List<PluginHelper> {
        // The Telx tracker sends the player's events to the courier; the custom plugin reports them to
        // Adobe and Snowplow.
        return listOf(
            createPluginHelper(analyticsTracker),
            createPluginHelper(customPlayerPlugin)
        )
    }

    /**
     * This binding is unscoped and separate from TelemetryModule's scoped DeviceInfo, so each
     * injection builds one from the application's resources.
     */
    @Provides
    fun provideDeviceInfo(application: Application): DeviceInfo =
        DeviceInfo(application.resources)

    @Provides
    fun providePlayerTracksData(application: Application): PlayerTracksData {
        return PlayerTracksData(application)
    }

    /**
     * Bundles eight collaborators into one value, so the factory provider takes a single argument.
     */
    @Provides
    fun provideMediaPlayerCreationDependencies(
        walkmanSelector: WalkmanSelector,
        dataSourceManager: DataSourceManager,
        authenticationManager: AuthenticationManager,
        sessionManager: SessionManager,
        configurationManager: ConfigurationManager,
        playerPlugins: List<PluginHelper>,
        creationAnalyticsTracker: CreationAnalyticsTracker,
        playerTracksData: PlayerTracksData
    ): PlayerCreationDependencies {
        return PlayerCreationDependencies(
            walkmanSelector = walkmanSelector,
            dataSourceManager = dataSourceManager,
            authenticationManager = authenticationManager,
            sessionManager = sessionManager,
            configurationManager = configurationManager,
            pluginHelpers = playerPlugins,
            creationAnalyticsTracker = creationAnalyticsTracker,
            playerTracksData = playerTracksData
        )
    }

    @Provides
    fun provideMediaPlayerFactory(
        playerCreationDependencies: PlayerCreationDependencies,
        deviceInfo: DeviceInfo,
        advertisingInfo: AdvertisingInfo,
        configurationRepository: ConfigurationRepository
    ): MediaPlayerFactory {
        // Declared as MediaPlayerFactory but built as DemoMediaPlayerFactory, and built anew on
        // each injection.
        return DemoMediaPlayerFactory(
            playerCreationDependencies,
            deviceInfo,
            advertisingInfo,
            configurationRepository
        )
    }

    @Provides
    fun provideVideoRepository(
        videoApi: VideoApi,
        configurationRepository: ConfigurationRepository
    ): VideoRepository = PlayerDemoVideoRepository(videoApi, configurationRepository)
}
