/*
 * Ad break descriptor whose fields all have defaults, so AdBreakData() is valid.
 */
package com.evtetec.media.plugin.model

data class AdBreakData(
    val id: String? = null,
    val duration: Int = 0,
    val optional: Map<String, Any?>? = null,
)
