/*
 * Defines a factory contract that builds a PlayerPlugin from a media item, an authorization
 * payload, a playback session and an optional Feature configuration. createPluginHelper adapts an
 * existing plugin to that contract.
 */
package com.evtetec.media.plugin.helper

import com.evtetec.dtci.authentication.manager.authorizer.model.AuthorizationPayload
import com.evtetec.dtci.media.datasource.model.MediaItem
import com.evtetec.dtci.media.player.configuration.model.Feature
import com.evtetec.dtci.media.sessionManager.model.PlaybackSession
import com.evtetec.media.plugin.PlayerPlugin

interface PluginHelper {
    fun createPlugin(mediaItem: MediaItem, authorizationPayload: AuthorizationPayload, playbackSession: PlaybackSession, configuration: Feature? = null): PlayerPlugin
    val pluginConfigurationName: String
        get() = "undefined"
}

fun createPluginHelper(playerPlugin: PlayerPlugin): PluginHelper {
    return object: PluginHelper {
        override fun createPlugin(mediaItem: MediaItem, authorizationPayload: AuthorizationPayload, playbackSession: PlaybackSession, configuration: Feature?): PlayerPlugin {
            // Every call hands back the same captured instance and ignores all four arguments.
            return playerPlugin
        }
    }
}
