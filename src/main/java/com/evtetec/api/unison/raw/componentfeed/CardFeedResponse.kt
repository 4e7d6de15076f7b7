/*
 * Carries one page of a card feed: an optional lead card, the card list, metadata, paging info and
 * two texts, all nullable.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.component.FeedResponse
import com.evtetec.api.unison.raw.Metadata
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardFeedResponse(
        val lead: Card?,
        val cards: List<Card>?,
        val metadata: Metadata?,
        val pageInfo: PageInfo?,
        val reflection: String?,
        val title: String?
) : FeedResponse
