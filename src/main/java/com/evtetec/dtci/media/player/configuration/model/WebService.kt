package com.evtetec.dtci.media.player.configuration.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Specifies configuration data for a given web service.
 *
 * A web service is composed of an id/key, an endpoint (base url) and an api key, where applicable.
 *
 * For instance, player may utilize a content service, a configuration service, or other external endpoints
 * for commonly defined 3rd party/utility services.
 */
@JsonClass(generateAdapter = true)
data class WebService constructor(
  @Json(name = "serviceUrl")
  val endpoint: String? = null,
  val apiKey: String? = null
)
