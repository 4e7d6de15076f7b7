/*
 * Builds a MediaPlayer through an RxJava Single chain. The chain fetches media items, picks one
 * and rejects it if it requires LBS, checks authorization and opens a playback session. It then
 * assembles the Walkman, ads manager, track manager, plugins and, for live streams only, a program
 * change monitor around that data. The fetch, authorization and session stages each report to the
 * CreationAnalyticsTracker under their own random signpost id. Failures from the remote calls are
 * mapped to MediaException by convertToMediaException, so subscribers see one error type. Each
 * stage only runs after the previous one succeeds, because its flatMap needs that result.
 */
package com.evtetec.dtci.media.player.creation

import com.evtetec.datg.walkman.Walkman
import com.evtetec.dtci.authentication.manager.AuthenticationManager
import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationPayload
import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationStatus
import com.evtetec.dtci.authentication.manager.authorizer.model.Content
import com.evtetec.dtci.authentication.manager.error.AuthManagerException
import com.evtetec.dtci.media.datasource.DataSourceManager
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.datasource.model.MediaItemStreamType
import com.evtetec.dtci.media.player.MediaPlayer
import com.evtetec.dtci.media.player.ads.AdConfig
import com.evtetec.dtci.media.player.ads.AdConfigType
import com.evtetec.dtci.media.player.ads.AdsManager
import com.evtetec.dtci.media.player.ads.heartbeats.EspnHeartbeatsAdsManager
import com.evtetec.dtci.media.player.ads.preplay.PrePlayAdsManager
import com.evtetec.dtci.media.player.base.BaseMediaPlayer
import com.evtetec.dtci.media.player.base.ProgramChangeMonitor
import com.evtetec.dtci.media.player.base.model.PlayerConfigurationInfo
import com.evtetec.dtci.media.player.configuration.ConfigurationManager
import com.evtetec.dtci.media.player.configuration.model.Feature
import com.evtetec.dtci.media.player.creation.analytics.CreationAnalyticsTracker
import com.evtetec.dtci.media.player.creation.extensions.adGracePeriodInterval
import com.evtetec.dtci.media.player.creation.extensions.decorate
import com.evtetec.dtci.media.player.creation.extensions.toMediaContent
import com.evtetec.dtci.media.player.creation.extensions.toMediaData
import com.evtetec.dtci.media.player.creation.extensions.toMediaException
import com.evtetec.dtci.media.player.creation.extensions.toMediaSession
import com.evtetec.dtci.media.player.creation.extensions.toPlayerConfigurationInfo
import com.evtetec.dtci.media.player.creation.extensions.toSourceType
import com.evtetec.dtci.media.player.creation.extensions.toToken
import com.evtetec.dtci.media.player.creation.model.MediaDataSourceData
import com.evtetec.dtci.media.player.creation.model.PlayerCreationData
import com.evtetec.dtci.media.player.creation.model.PlayerCreationDependencies
import com.evtetec.dtci.media.player.creation.programchangemonitor.PlayerCreationProgramChangeMonitor
import com.evtetec.dtci.media.player.model.PlayerUiConfiguration
import com.evtetec.dtci.media.player.model.VideoPlayerStreamType
import com.evtetec.dtci.media.player.tracks.DefaultTrackManager
import com.evtetec.dtci.media.sessionManager.SessionManager
import com.evtetec.dtci.media.sessionManager.SourceType
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo
import com.evtetec.dtci.media.sessionManager.model.MediaData
import com.evtetec.dtci.media.sessionManager.model.PlaybackSession
import com.evtetec.dtci.media.sessionManager.model.Token
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.plugin.PlayerPlugin
import com.evtetec.media.plugin.helper.PluginHelper
import io.reactivex.Single
import java.util.UUID

/**
 * The signpost id created in the map is shared by the plugins, the program change monitor and the
 * playerCreated event, so they can be correlated. mediaItemSelector is consulted only when the
 * fetch returns more than one item, and by default takes the first.
 */
internal fun createPlayer(
    dependencies: PlayerCreationDependencies,
    mediaDataSourceData: MediaDataSourceData,
    advertisingInfo: AdvertisingInfo,
    mediaItemSelector: (List<MediaItem>) -> MediaItem = { it.first() }
): Single<MediaPlayer> =
    createPlayerData(
        mediaDataSourceData,
        advertisingInfo,
        dependencies.dataSourceManager,
        dependencies.authenticationManager,
        dependencies.sessionManager,
        dependencies.creationAnalyticsTracker,
        mediaItemSelector
    ).map { (playerCreationData, playerConfigurationInfo) ->
        val signpostId: String = UUID.randomUUID().toString()
        // Downloaded content carries its download id and primary flag in the media item params
        val walkman: Walkman =
            if (mediaDataSourceData.mediaItemParams.params["DownloadId"] != null) {
                // When DownloadId is present, its value must be a Long and Primary must also be
                // present as a Boolean. Otherwise the cast throws inside map and the returned
                // Single fails.
                val downloadId = mediaDataSourceData.mediaItemParams.params["DownloadId"] as Long
                val isPrimary = mediaDataSourceData.mediaItemParams.params["Primary"] as Boolean
                dependencies.walkmanSelector.selectWalkman(
                    playerCreationData.playbackSession.playbackConfig.contentType,
                    downloadId,
                    isPrimary
                )
            } else  {
                // Content without a download id selects its Walkman with -1L as the id and false
                // as the primary flag.
                dependencies.walkmanSelector.selectWalkman(
                    playerCreationData.playbackSession.playbackConfig.contentType,
                    -1L,
                    false
                )
            }
        // The result is null when the session's ad config type has no matching manager, or when it
        // is PRE_PLAY with no ad breaks. BaseMediaPlayer then receives no ads manager.
        val adsManager: AdsManager? = selectAdsManager(
            playerCreationData.playbackSession.adConfig,
            walkman,
            dependencies.configurationManager.adGracePeriodInterval
        )
        // The track manager is given both the content's own language and the region's primary
        // language, and it works against the same Walkman as the player.
        val trackManager = DefaultTrackManager(
            context = dependencies.playerTracksData.context,
            walkman = walkman,
            contentOriginalLanguage = playerCreationData.mediaItem.language,
            regionPrimaryLanguage = dependencies.playerTracksData.regionLanguage
        )
        // Plugins are built from the already authorized item and the open session, so they exist
        // only for players that passed every earlier stage.
        val plugins: List<PlayerPlugin> = initializePlugins(
            playerCreationData.mediaItem,
            playerCreationData.authorizationPayload,
            playerCreationData.playbackSession,
            dependencies.pluginHelpers,
            signpostId,
            dependencies.configurationManager
        )
        // Only LIVE items get a monitor; every other stream type leaves this null.
        val programChangeMonitor: ProgramChangeMonitor? =
            determineProgramChangeMonitor(
                playerCreationData.mediaItem.streamType,
                signpostId,
                dependencies,
                mediaDataSourceData,
                advertisingInfo
            )
        // Any stream type other than LIVE is shown in the UI as ON_DEMAND.
        val type =
            if (playerCreationData.mediaItem.streamType == MediaItemStreamType.LIVE)
                VideoPlayerStreamType.LIVE else VideoPlayerStreamType.ON_DEMAND

        // playerCreated is reported with the same signpost id the plugins and monitor received,
        // before the player object is built.
        dependencies.creationAnalyticsTracker.playerCreated(
            playerCreationData.mediaItem,
            playerCreationData.authorizationPayload,
            playerCreationData.playbackSession,
            signpostId
        )

        // This BaseMediaPlayer is the value the returned Single emits. Its UI configuration
        // combines the derived stream type with the control configuration taken from the media
        // item and session.
        BaseMediaPlayer(
            playerConfigurationInfo = playerConfigurationInfo,
            walkman = walkman,
            playerPlugins = plugins,
            adsManager = adsManager,
            trackManager = trackManager,
            programChangeMonitor = programChangeMonitor,
            playerUiConfiguration = PlayerUiConfiguration(
                streamType = type,
                controlConfiguration = playerConfigurationInfo.controlConfiguration
            )
        )
    }

/**
 * The monitor receives the same data source parameters, advertising info, managers and tracker
 * that created the player, plus the player's signpost id.
 */
internal fun determineProgramChangeMonitor(
    streamType: MediaItemStreamType,
    signpostId: String,
    dependencies: PlayerCreationDependencies,
    mediaDataSourceData: MediaDataSourceData,
    advertisingInfo: AdvertisingInfo
): PlayerCreationProgramChangeMonitor? = if (streamType == MediaItemStreamType.LIVE) {
    PlayerCreationProgramChangeMonitor(
        signpostId = signpostId,
        mediaDataSourceData = mediaDataSourceData,
        advertisingInfo = advertisingInfo,
        dataSourceManager = dependencies.dataSourceManager,
        authenticationManager = dependencies.authenticationManager,
        sessionManager = dependencies.sessionManager,
        creationAnalyticsTracker = dependencies.creationAnalyticsTracker
    )
} else {
    null
}

/**
 * Runs the stages in a fixed order: fetch, then selection and LBS check, then authorization, then
 * playback session. Any failure ends the chain without running later stages. The final map derives
 * PlayerConfigurationInfo from the chosen media item and the new session.
 */
internal fun createPlayerData(
    mediaDataSourceData: MediaDataSourceData,
    advertisingInfo: AdvertisingInfo,
    dataSourceManager: DataSourceManager,
    authenticationManager: AuthenticationManager,
    sessionManager: SessionManager,
    creationAnalyticsTracker: CreationAnalyticsTracker,
    mediaItemSelector: (List<MediaItem>) -> MediaItem = { it.first() }
): Single<Pair<PlayerCreationData, PlayerConfigurationInfo>> =
    requestMediaItem(
        mediaDataSourceData,
        dataSourceManager,
        creationAnalyticsTracker
    )
        .flatMap { mediaItems ->
            val mediaItem = handleSelectionAndLbs(mediaItems, mediaItemSelector)
            // The item is paired with its authorization payload so the next flatMap has both when
            // it opens the session.
            checkAuthorization(
                mediaItem,
                authenticationManager,
                creationAnalyticsTracker
            ).map {
                Pair(mediaItem, it)
            }
        }.flatMap { (mediaItem, authorizationPayload) ->
            createPlaybackSession(
                mediaItem = mediaItem,
                advertisingInfo = advertisingInfo,
                sessionManager = sessionManager,
                creationAnalyticsTracker = creationAnalyticsTracker,
                authorizationPayload = authorizationPayload
            ).map {
                // PlayerCreationData bundles the three results that createPlayer and
                // initializePlugins read.
                PlayerCreationData(
                    mediaItem = mediaItem,
                    authorizationPayload = authorizationPayload,
                    playbackSession = it
                )
            }
        }.map { playerCreationData ->
            Pair(
                playerCreationData,
                playerCreationData.mediaItem.toPlayerConfigurationInfo(playerCreationData.playbackSession)
            )
        }

/**
 * For example, PRE_PLAY with two ad breaks yields a PrePlayAdsManager using those breaks and the
 * configured grace interval. PRE_PLAY with an empty break list yields null, as does any type not
 * listed here.
 */
private fun selectAdsManager(
    adConfig: AdConfig,
    walkman: Walkman,
    adGracePeriodInterval: Int
): AdsManager? =
    when (adConfig.type) {
        AdConfigType.ESPN_HEARTBEATS -> EspnHeartbeatsAdsManager(walkman)
        AdConfigType.PRE_PLAY -> {
            val prePlayManager =
                PrePlayAdsManager(adConfig.adBreaks, walkman, adGracePeriodInterval)
            if (adConfig.adBreaks.isNotEmpty()) prePlayManager else null
        }
        else -> null
    }

/**
 * The fetch is reported to the tracker when this function is called, before the fetch result
 * arrives.
 */
internal fun requestMediaItem(
    mediaDataSourceData: MediaDataSourceData,
    dataSourceManager: DataSourceManager,
    creationAnalyticsTracker: CreationAnalyticsTracker
): Single<List<MediaItem>> {
    val signpostId: String = UUID.randomUUID().toString()
    creationAnalyticsTracker.fetchMedia(mediaDataSourceData.mediaItemParams.pathId, signpostId)
    return dataSourceManager.fetchMediaItem(
        dataSourceType = mediaDataSourceData.dataSourceType,
        params = mediaDataSourceData.mediaItemParams,
        url = mediaDataSourceData.url
    ).convertToMediaException(
        reason = Reason.INVALID_MEDIA,
        creationAnalyticsTracker = creationAnalyticsTracker,
        signpostId = signpostId
    ).map {
        // The empty-list check sits after convertToMediaException, so an error thrown here would
        // not pass through it. That is why it is reported to the tracker explicitly before being
        // thrown. Throwing inside map makes the Single fail with this INVALID_MEDIA exception.
        when {
            it.isNotEmpty() -> {
                // Only the first item is reported as fetched, even when several are returned, but
                // the whole list is passed on for selection.
                creationAnalyticsTracker.mediaItemFetched(it.first(), signpostId)
                it
            }
            else -> {
                val error = MediaException(
                    Reason.INVALID_MEDIA,
                    "",
                    "",
                    "000",
                    "No MediaItems were found"
                )
                creationAnalyticsTracker.error(error, signpostId)
                throw error
            }
        }
    }
}

/**
 * Converts the item to Content and reports the check with the full MediaItem. It then delegates
 * with the same signpost id, so the start, completion and error events share one id.
 */
internal fun checkAuthorization(
    mediaItem: MediaItem,
    authenticationManager: AuthenticationManager,
    creationAnalyticsTracker: CreationAnalyticsTracker
): Single<AuthorizationPayload> {
    val mediaContent = mediaItem.toMediaContent()
    val signpostId: String = UUID.randomUUID().toString()
    creationAnalyticsTracker.checkAuthorization(mediaItem, signpostId)
    return checkAuthorization(
        mediaContent,
        authenticationManager,
        creationAnalyticsTracker,
        signpostId
    )
}

/**
 * Callers that already hold a Content can use this overload directly; without a signpost id, a new
 * random one is generated.
 */
internal fun checkAuthorization(
    content: Content,
    authenticationManager: AuthenticationManager,
    creationAnalyticsTracker: CreationAnalyticsTracker,
    signpostId: String = UUID.randomUUID().toString()
): Single<AuthorizationPayload> =
    authenticationManager.checkAuthorization(content)
        .convertToMediaException(
            reason = Reason.NOT_ENTITLED,
            creationAnalyticsTracker = creationAnalyticsTracker,
            signpostId = signpostId
        ).map {
            // Failures of the authorization call itself are already handled by
            // convertToMediaException. This when only turns a successful but NotAuthorized answer
            // into an error, reporting it first because the throw happens downstream of that
            // conversion. The error message joins the status message and its reasons with a
            // newline.
            when (it) {
                is AuthorizationStatus.Authorized -> {
                    creationAnalyticsTracker.authorizationCompleted(it.payload, signpostId)
                    it.payload
                }
                is AuthorizationStatus.NotAuthorized -> {
                    val error = MediaException(
                        Reason.NOT_ENTITLED,
                        "PA",
                        "",
                        "000",
                        "${it.message}\n${it.reasons}"
                    )
                    creationAnalyticsTracker.error(error, signpostId)
                    throw error
                }
            }
        }

/**
 * authorizationPayload may be null. In that case no token is sent, and decorate receives null when
 * building the advertising info for the session.
 */
internal fun createPlaybackSession(
    mediaItem: MediaItem,
    advertisingInfo: AdvertisingInfo,
    sessionManager: SessionManager,
    creationAnalyticsTracker: CreationAnalyticsTracker,
    authorizationPayload: AuthorizationPayload? = null
): Single<PlaybackSession> {
    val mediaData: MediaData = mediaItem.toMediaData()
    val sourceType: SourceType = mediaItem.source.type.toSourceType()
    val token: Token? = authorizationPayload?.toToken()
    val signpostId: String = UUID.randomUUID().toString()
    creationAnalyticsTracker.createPlaybackSession(mediaItem, authorizationPayload, signpostId)
    return sessionManager.initPlaybackSession(
        sourceType = sourceType,
        mediaData = mediaData,
        advertisingInfo = advertisingInfo.decorate(mediaItem, authorizationPayload),
        token = token
    ).doOnSuccess {
        // doOnSuccess sits before the error conversion, so it fires only for a created session.
        // Any failure is reported as NOT_ENTITLED unless it is already a MediaException or an
        // AuthManagerException.
        creationAnalyticsTracker.playbackSessionCreated(it, signpostId)
    }.convertToMediaException(
        reason = Reason.NOT_ENTITLED,
        creationAnalyticsTracker = creationAnalyticsTracker,
        signpostId = signpostId
    )
}

/**
 * Returns plugins in the order of pluginHelpers and drops helpers that return null.
 */
internal fun initializePlugins(
    mediaItem: MediaItem,
    authorizationPayload: AuthorizationPayload,
    playbackSession: PlaybackSession,
    pluginHelpers: List<PluginHelper>,
    signpostId: String,
    configurationManager: ConfigurationManager
): List<PlayerPlugin> =
    pluginHelpers.mapNotNull {
        // Each helper's configuration is looked up by its pluginConfigurationName in the
        // configuration manager's features; a missing entry passes null.
        val plugin: PlayerPlugin? = it.createPlugin(
            mediaItem = mediaItem,
            authorizationPayload = authorizationPayload,
            playbackSession = playbackSession,
            configuration = configurationManager.features[it.pluginConfigurationName] as Feature?
        )
        // Every created plugin gets its first metadata update immediately. The update carries a
        // media session built with the player's signpost id and the item's tracking data as extra
        // data.
        plugin?.metadataUpdate(
            mediaSession = mediaItem.toMediaSession(signpostId),
            extraData = mediaItem.tracking.mapValues { (_, nameToValueMap) -> nameToValueMap } as Map<Any, Map<String, Any?>>
        )
        plugin
    }

/**
 * Picks the item to play, then rejects it if it requires LBS.
 */
internal fun handleSelectionAndLbs(
    mediaItems: List<MediaItem>,
    mediaItemSelector: (List<MediaItem>) -> MediaItem
): MediaItem {
    val mediaItem = when {
        // A single item bypasses the selector. An empty list never reaches here through
        // createPlayerData, because requestMediaItem already fails on an empty result.
        mediaItems.size == 1 -> mediaItems.first()
        else -> mediaItemSelector.invoke(mediaItems)
    }
    // The check runs after selection, so it applies only to the item actually chosen. The
    // exception is thrown inside createPlayerData's flatMap, so the Single fails with
    // REQUIRES_LBS, and nothing reports it to the tracker.
    if (mediaItem.requiresLbs) {
        throw MediaException(
            Reason.REQUIRES_LBS,
            "",
            "",
            "000",
            Reason.REQUIRES_LBS.message
        )
    }
    return mediaItem
}

// Maps any failure to a MediaException and reports it before passing it on
private fun <T> Single<T>.convertToMediaException(
    reason: Reason,
    creationAnalyticsTracker: CreationAnalyticsTracker,
    signpostId: String
): Single<T> =
    onErrorResumeNext { error ->
        when (error) {
            is MediaException -> error
            is AuthManagerException -> error.toMediaException()
            else -> MediaException(reason, "", "", "000", error.message, error)
        }.let { mediaException: MediaException ->
            creationAnalyticsTracker.error(mediaException, signpostId)
            // Only the generic branch keeps the original throwable, as the cause. Existing
            // MediaExceptions pass through unchanged and AuthManagerExceptions are converted by
            // toMediaException.
            Single.error(mediaException)
        }
    }
