/*
 * Wraps a single Card so it serializes as a JSON object under "card".
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.Card
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComponentDataCard(
    val card: Card
)
