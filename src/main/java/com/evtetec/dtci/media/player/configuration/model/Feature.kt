package com.evtetec.dtci.media.player.configuration.model

import com.squareup.moshi.JsonClass

/**
 * Specifies configuration values for a given player feature.
 *
 * For instance, a feature to track and report on user progress, might have a flag
 * indicating whether progress reporting is enabled/disabled, as well as
 * an endpoint where progress reports can be delivered, or other feature-specific
 * fields.
 */
@JsonClass(generateAdapter = true)
data class Feature(
    val enabled: Boolean = false,
    val endpoint: String? = null,
    val interval: Int = 0,
    val duration: Int = 0
)
