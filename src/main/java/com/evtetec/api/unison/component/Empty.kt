/*
 * Moshi-mapped payload with one required title; JSON without a title fails to parse.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Empty(val title: String)
