/*
 * Filter selection pairing a query with its chosen value, both required.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectedFilter(
    val query: String,
    val value: String,
)
