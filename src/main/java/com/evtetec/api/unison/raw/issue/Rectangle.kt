/*
 * Holds a required size and top-left position for JSON mapping.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rectangle(
    val size: Size,
    val topLeft: TopLeft
)
