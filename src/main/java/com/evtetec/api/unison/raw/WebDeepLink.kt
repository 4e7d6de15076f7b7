package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * Data model wrapper for a web deep link that has a Moshi
 * JSON adapter for de/serialization.
 * @param link The deep link as a string.
 */
@JsonClass(generateAdapter = true)
data class WebDeepLink(
        val link: String?
)
