/*
 * Wraps one optional logo thumbnail, read and written by a generated Moshi adapter.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageGroup(
    val logo: Thumbnail?,
)
