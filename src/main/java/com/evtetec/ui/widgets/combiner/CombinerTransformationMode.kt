/*
 * Values written to the mode query parameter when a transformation is chosen.
 */
package com.evtetec.ui.widgets.combiner

enum class CombinerTransformationMode(val type: String) {
    CROP("crop"),
    SCALE("scale")
}
