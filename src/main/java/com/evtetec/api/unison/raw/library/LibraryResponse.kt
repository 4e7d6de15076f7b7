/*
 * Wraps the library list. items stays null when the key is absent.
 */
package com.evtetec.api.unison.raw.library

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LibraryResponse(
    val items: List<Library>?,
)
