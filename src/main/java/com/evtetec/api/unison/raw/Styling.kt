/*
 * Three nullable fields that all default to null when omitted.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Styling(
    val start: Int? = null,
    val length: Int? = null,
    val style: String? = null
)
