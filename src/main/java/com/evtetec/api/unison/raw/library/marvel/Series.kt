/*
 * Names a series and the link for it. Both fields are required.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Series(
    val title: String,
    val actionURL: String
)
