/*
 * Holds a lead's immersive flag and optional list of content entities.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Lead(
    val immersive: Boolean?,
    val entities: List<ContentData>?
)
