/*
 * Holds one decoded page of Progress records; pageInfo may be null.
 */
package com.evtetec.api.unison.raw.progress

import com.evtetec.api.unison.raw.componentfeed.PageInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressResponse(
    val progress: List<Progress>,
    val pageInfo: PageInfo?
)
