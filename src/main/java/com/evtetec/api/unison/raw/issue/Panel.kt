/*
 * Panel record: id and masking are required, while rectangle and actions may be null.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Panel(
    val id: Int,
    val masking: String,
    val rectangle: Rectangle?,
    val actions: List<PanelAction>?
)
