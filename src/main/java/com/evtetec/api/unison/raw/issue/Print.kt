/*
 * Holds an issue's pages, which are empty when JSON omits the key.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Print(
    val pages: List<Page> = emptyList<Page>()
)
