/*
 * Holds an optional tap action and an optional list of Inline entries.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Actions(val tap: Tap?, val inline: List<Inline>?)
