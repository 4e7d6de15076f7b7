/*
 * Describes a sort setting: a query name, the selected value and a list of Vertical entries, all
 * optional.
 */
package com.evtetec.api.unison.raw.library.marvel

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Sorts(
    val queryName: String?,
    val selectedValue: String?,
    val verticals: List<Vertical>?
)
