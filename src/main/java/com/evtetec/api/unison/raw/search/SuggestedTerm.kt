/*
 * Pairs a suggested search term with its label; both are nullable and neither has a default.
 */
package com.evtetec.api.unison.raw.search

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestedTerm(
    val label: String?,
    val term: String?
)
