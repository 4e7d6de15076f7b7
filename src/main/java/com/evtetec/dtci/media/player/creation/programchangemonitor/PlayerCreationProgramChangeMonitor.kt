/*
 * Fetches fresh player data for a program-change check and reduces it to a media session plus a
 * tracking map. checkProgramData runs createPlayerData with the sources given to the constructor,
 * then turns any failure into a MediaException before it maps a success. A MediaException with one
 * of five listed reasons is downgraded to warning in place, and any other throwable is wrapped as
 * an unexpected-error warning. On success the media item becomes a MediaSession tagged with
 * signpostId, and its tracking map is re-keyed to Any.
 */
package com.evtetec.dtci.media.player.creation.programchangemonitor

import com.evtetec.dtci.authentication.manager.AuthenticationManager
import com.evtetec.dtci.media.datasource.DataSourceManager
import com.evtetec.dtci.media.player.base.ProgramChangeMonitor
import com.evtetec.dtci.media.player.creation.analytics.CreationAnalyticsTracker
import com.evtetec.dtci.media.player.creation.createPlayerData
import com.evtetec.dtci.media.player.creation.extensions.toMediaSession
import com.evtetec.dtci.media.player.creation.model.MediaDataSourceData
import com.evtetec.dtci.media.sessionManager.SessionManager
import com.evtetec.dtci.media.sessionManager.advertisingInfo.AdvertisingInfo
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Reason
import com.evtetec.media.common.error.Severity
import com.evtetec.media.plugin.model.MediaSession
import io.reactivex.Single

class PlayerCreationProgramChangeMonitor(
    private val signpostId: String,
    private val mediaDataSourceData: MediaDataSourceData,
    private val advertisingInfo: AdvertisingInfo,
    private val dataSourceManager: DataSourceManager,
    private val authenticationManager: AuthenticationManager,
    private val sessionManager: SessionManager,
    private val creationAnalyticsTracker: CreationAnalyticsTracker
) : ProgramChangeMonitor {

    companion object {
        const val FEATURE_PROGRAM_CHANGE_MONITOR = "PCM"
    }

    /**
     * Error handling comes before map, so an exception thrown while building the session or the
     * tracking map reaches the subscriber without this conversion.
     */
    override fun checkProgramData(): Single<Pair<MediaSession, Map<Any, Map<String, Any>>>> {
        return createPlayerData(
            mediaDataSourceData,
            advertisingInfo,
            dataSourceManager,
            authenticationManager,
            sessionManager,
            creationAnalyticsTracker
        )
            .onErrorResumeNext { throwable ->
                val mediaException = if (throwable is MediaException) {
                    if (isWarningError(throwable.reason)) {
                        // Severity is changed on the existing exception, so the subscriber gets
                        // the same instance, now marked WARNING; exceptions with other reasons
                        // keep their original severity.
                        throwable.severity = Severity.WARNING
                    }
                    throwable
                } else {
                    // Any other throwable, for example an IOException, becomes UNEXPECTED_ERROR
                    // with WARNING severity and keeps its message and itself as the cause.
                    MediaException(
                        Reason.UNEXPECTED_ERROR,
                        "PL",
                        FEATURE_PROGRAM_CHANGE_MONITOR,
                        "000",
                        throwable.message,
                        throwable,
                        Severity.WARNING
                    )
                }
                Single.error(mediaException)
            }
            .map { data ->
                val playerCreationData = data.first
                val mediaSession = playerCreationData.mediaItem.toMediaSession(signpostId)
                // mapKeys builds a new map with the keys widened to Any to fit the return type,
                // and toMutableMap then copies that map again.
                val trackingMap = playerCreationData.mediaItem.tracking.mapKeys { it.key as Any }
                Pair(mediaSession, trackingMap.toMutableMap())
            }
    }

    // Reasons whose errors are downgraded to warning severity
    private fun isWarningError(reason: Reason): Boolean {
        return reason == Reason.TEMPORARILY_UNAVAILABLE ||
                reason == Reason.NETWORK_CONNECTION ||
                reason == Reason.MEDIA_UNAVAILABLE ||
                reason == Reason.INVALID_MEDIA ||
                reason == Reason.UNEXPECTED_ERROR
    }
}
