/*
 * Wraps the one creator object found under the top-level creator key.
 */
package com.evtetec.api.unison.entity.creator

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatorEntityResponse(
    val creator: Creator
)
