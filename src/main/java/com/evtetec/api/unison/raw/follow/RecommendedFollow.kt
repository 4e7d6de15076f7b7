/*
 * Holds an optional list of Card items read from one JSON object.
 */
package com.evtetec.api.unison.raw.follow

import com.evtetec.api.unison.raw.componentfeed.Card
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedFollow(
    val items: List<Card>?
)
