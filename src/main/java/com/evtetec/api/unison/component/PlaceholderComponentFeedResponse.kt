/*
 * Feed response holding a list of components, empty when none are given.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceholderComponentFeedResponse(
        val components: List<Component<*>> = emptyList()
) : PlaceholderFeedResponse
