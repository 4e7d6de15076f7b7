/*
 * Collects the selector, managers, analytics tracker and track data needed for player creation
 * into one value; only the plugin helper list has a default, an empty list.
 */
package com.evtetec.dtci.media.player.creation.model

import com.evtetec.dtci.authentication.manager.AuthenticationManager
import com.evtetec.dtci.media.datasource.DataSourceManager
import com.evtetec.dtci.media.player.configuration.ConfigurationManager
import com.evtetec.dtci.media.player.creation.analytics.CreationAnalyticsTracker
import com.evtetec.dtci.media.player.creation.playerSelector.WalkmanSelector
import com.evtetec.dtci.media.sessionManager.SessionManager
import com.evtetec.media.plugin.helper.PluginHelper

/**
 * Because pluginHelpers sits before parameters without defaults, a caller that leaves it out must
 * pass creationAnalyticsTracker and playerTracksData by name.
 */
data class PlayerCreationDependencies(
        val walkmanSelector: WalkmanSelector,
        val dataSourceManager: DataSourceManager,
        val authenticationManager: AuthenticationManager,
        val sessionManager: SessionManager,
        val configurationManager: ConfigurationManager,
        val pluginHelpers: List<PluginHelper> = emptyList(),
        val creationAnalyticsTracker: CreationAnalyticsTracker,
        val playerTracksData: PlayerTracksData
)
