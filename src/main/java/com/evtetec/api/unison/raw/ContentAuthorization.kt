/*
 * Wraps an optional ContentMetering value read from the metering key.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentAuthorization(
    val metering: ContentMetering?
)
