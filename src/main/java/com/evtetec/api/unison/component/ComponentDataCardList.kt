/*
 * Holds the cards carried in the JSON object {"cards": [...]}.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Card
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComponentDataCardList(
    val cards: List<Card>
)
