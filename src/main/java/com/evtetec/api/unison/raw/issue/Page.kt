/*
 * Page record read and written by PageJsonAdapter; id, pageNumber and image are required, while
 * inlines, size and panels may be null.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Image
import com.evtetec.api.unison.raw.Inline
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Page(
    val id: String,
    val inlines: List<Inline>?,
    val pageNumber: Int,
    val size: Size?,
    val panels: List<Panel>?,
    val image: Image
)
