/*
 * Turns a media item and its playback session into the player configuration. That configuration
 * holds a data source (URL, string options for media and DRM type, an optional external subtitle)
 * plus the allowed set of controls. Also maps content types to the player's format strings and
 * builds a media session from the item's fields.
 */
package com.evtetec.dtci.media.player.creation.extensions

import com.evtetec.datg.walkman.model.DataSourceInfo
import com.evtetec.datg.walkman.model.ExternalSubtitleDataSourceInfo
import com.evtetec.datg.walkman.model.TextTrack
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.datasource.model.MediaItemMediaCommand
import com.evtetec.dtci.media.datasource.model.MediaItemTextTrack
import com.evtetec.dtci.media.player.base.model.PlayerConfigurationInfo
import com.evtetec.dtci.media.player.model.ControlConfiguration
import com.evtetec.dtci.media.sessionManager.model.ContentType
import com.evtetec.dtci.media.sessionManager.model.DrmKeySystem
import com.evtetec.dtci.media.sessionManager.model.PlaybackSession
import com.evtetec.media.plugin.model.MediaSession

internal fun MediaItem.toPlayerConfigurationInfo(playbackSession: PlaybackSession): PlayerConfigurationInfo {
    // MediaType is always set. DrmType and DrmLicenseURL are added only when they apply. Only the
    // first text track becomes the external subtitle, and there is none if the list is empty.
    val dataSourceInfo = DataSourceInfo(
        playbackSession.playbackUrl.toString(),
        mutableMapOf("MediaType" to playbackSession.playbackConfig.contentType.toWalkmanValue())
            .apply {
                if (playbackSession.playbackConfig.keySystem == DrmKeySystem.WIDEVINE) {
                    this["DrmType"] = "widevine"
                }

                val licenseUrl = playbackSession.playbackConfig.licenseUrl
                // A null, empty or whitespace-only license URL leaves the key out entirely instead
                // of sending a blank value.
                if (!licenseUrl.isNullOrBlank()) {
                    this["DrmLicenseURL"] = licenseUrl
                }
            }.toMap(),
        textTracks.firstOrNull()?.toExternalSubtitleDataSourceInfo()
    )

    // Only the linear-playback command set restricts controls; every other value allows all of
    // them.
    val controlConfiguration = if (this.supportedMediaCommands == MediaItemMediaCommand.LinearPlayback) ControlConfiguration.LINEAR else ControlConfiguration.ALL

    return PlayerConfigurationInfo(dataSourceInfo, controlConfiguration)
}

internal fun MediaItemTextTrack.toExternalSubtitleDataSourceInfo() = ExternalSubtitleDataSourceInfo(
    source,
    TextTrack(
        name,
        language,
        contentType
    )
)

/**
 * Types other than HLS and DASH give an empty string, so MediaType is still present but empty.
 */
internal fun ContentType.toWalkmanValue() = when (this) {
    ContentType.HLS -> "hls"
    ContentType.DASH -> "dash"
    else -> ""
}

/**
 * Stream type and item type are passed as their enum names.
 */
internal fun MediaItem.toMediaSession(signpostId: String): MediaSession = MediaSession(signpostId, title, id, duration, streamType.name, type.name)
