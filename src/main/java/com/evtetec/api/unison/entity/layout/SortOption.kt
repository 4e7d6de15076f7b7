/*
 * Optional text and value strings, read and written by SortOptionJsonAdapter.
 */
package com.evtetec.api.unison.entity.layout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SortOption(val text: String?,
                               val value: String?)
