/*
 * Holds a taxonomy entry's nullable type and title, parsed from JSON by Moshi.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Taxonomy(val type: String?, val title: String?)
