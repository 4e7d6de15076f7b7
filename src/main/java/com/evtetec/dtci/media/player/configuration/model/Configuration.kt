package com.evtetec.dtci.media.player.configuration.model

import com.squareup.moshi.JsonClass

/**
 * Configuration model for present environment, which declares a list of webServices and features for
 * this runtime.
 * Each webService is a named entry, providing a service id/key, as well as
 * an associated url endpoint and api key.
 * Each feature is a named entry, providing a feature id/key, as well as a
 * configuration object defining enabled state and other feature config values.
 */
@JsonClass(generateAdapter = true)
data class Configuration constructor(
    val webServices: Map<String, WebService> = emptyMap(),
    val features: Map<String, Feature> = emptyMap()
)
