/*
 * Pairs a remaining count with a flag saying whether content is metered.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentMetering(val remaining: Int, val isMetered: Boolean)
