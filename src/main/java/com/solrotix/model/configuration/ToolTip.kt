/*
 * Immutable value type for a tab's tooltip, whose Moshi JSON adapter is generated from its five
 * constructor properties.
 */
package com.solrotix.model.configuration

import com.solrotix.model.common.HexColor
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ToolTip(
    val backgroundColor: HexColor,
    val textColor: HexColor,
    val textKey: String,
    val timeInScreenInSecs: Int,
    val cancelOnTouchOutside: Boolean
)
