/*
 * Maps each scale option to the value sent as the scale query parameter.
 */
package com.evtetec.ui.widgets.combiner

enum class CombinerScaleType(val type: String) {
    CROP("crop"),
    STRETCH("stretch"),
    BORDER("border")
}
