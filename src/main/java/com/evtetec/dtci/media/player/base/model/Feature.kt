package com.evtetec.dtci.media.player.base.model

/**
 * A feature that can be switched on or off
 *
 * @param enabled Whether or not the feature is enabled
 * @param interval The interval at which the feature runs.
 */
data class Feature(val enabled: Boolean = false, val interval: Int = 0)
