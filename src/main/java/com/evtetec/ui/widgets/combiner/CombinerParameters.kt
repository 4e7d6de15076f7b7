/*
 * Target width and height plus the optional settings for building resized image URLs.
 */
package com.evtetec.ui.widgets.combiner

data class CombinerParameters(
    val width: Int,
    val height: Int,
    val optionalCombinerParams: OptionalCombinerParameters
)
