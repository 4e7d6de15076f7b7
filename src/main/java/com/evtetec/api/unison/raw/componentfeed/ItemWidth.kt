/*
 * Holds an optional numeric width and its unit string, both nullable.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemWidth(
    val value: Float?,
    val unit: String?,
)
