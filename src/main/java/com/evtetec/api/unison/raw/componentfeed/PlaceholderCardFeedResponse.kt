/*
 * Wraps a placeholder feed's cards. A JSON body without "cards" gives an empty list.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.component.PlaceholderFeedResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceholderCardFeedResponse(
    val cards: List<Card> = emptyList()
) : PlaceholderFeedResponse
