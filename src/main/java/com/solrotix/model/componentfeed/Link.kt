/*
 * Holds a link's optional action and text, both null by default, for Moshi's generated adapter.
 */
package com.solrotix.model.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    val action: Action? = null,
    val text: String? = null
)
