/*
 * Holds an inline entry's action and title, both optional strings.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Inline(
    val action: String?,
    val title: String?
)
