/*
 * Holds one creator record as Moshi decodes it, with every field required and nested metadata,
 * biography and thumbnail values.
 */
package com.evtetec.api.unison.entity.creator

import com.evtetec.api.unison.component.Body
import com.evtetec.api.unison.raw.Metadata
import com.evtetec.api.unison.raw.Thumbnail
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Creator(
    val id: String,
    val name: String,
    val contribution: String,
    val metadata: Metadata,
    val biography: Body,
    val thumbnail: Thumbnail
)
