/*
 * Carries image parameters; toMap emits only the width, so width 300 gives {w=300}.
 */
package com.evtetec.ui.widgets.unison

data class UnisonImageParameters(
    val width: Int,
    val quality: Int? = null
) {
    fun toMap(): MutableMap<String, String> {
        return mutableMapOf("w" to "$width")
    }
}
