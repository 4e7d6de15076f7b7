/*
 * Defaults give border scaling, quality 80, no gray scale, no move offsets and, with no background
 * color, a transparent request.
 */
package com.evtetec.ui.widgets.combiner

data class OptionalCombinerParameters(
    val scaleType: CombinerScaleType = CombinerScaleType.BORDER,
    val moveX: Int? = null,
    val moveY: Int? = null,
    val grayScale: Boolean = false,
    val transformationMode: CombinerTransformationMode? = null,
    val compressQuality: Int = 80,
    val backgroundColor: BackgroundColor? = null
)
