/*
 * One page of components, each decoded by its "type" label, with optional paging and sifting data;
 * a missing components key gives an empty list.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComponentFeedResponse(
        val reflection: String,
        val components: List<Component<*>> = emptyList(),
        val pageInfo: PageInfo? = null,
        val contentSiftingInfo: ContentSiftingInfo? = null
) : FeedResponse
