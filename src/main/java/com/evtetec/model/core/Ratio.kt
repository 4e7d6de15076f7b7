package com.evtetec.model.core

/**
 * A ratio defined by width and height
 * Note: These widths and heights should be fractions (integers style is fine)
 */
sealed class Ratio(val width: String?, val height: String?) {

    /**
     * 16:9 - or 16x9
     */
    object Ratio16x9 : Ratio(width = "16", height = "9")

    /**
     * 1:1 - or 1x1
     */
    object Ratio1x1 : Ratio(width = "1", height = "1")

    /**
     * 2:3 - or 2x3
     */
    object Ratio2x3 : Ratio(width = "2", height = "3")

    /**
     * 3:1 - or 3x1
     */
    object Ratio3x1 : Ratio(width = "3", height = "1")

    /**
     * 3:2 - or 3x2
     */
    object Ratio3x2 : Ratio(width = "3", height = "2")

    /**
     * 3:4 - or 3x4
     */
    object Ratio3x4 : Ratio(width = "3", height = "4")

    /**
     * 4:1 - or 4x1
     */
    object Ratio4x1 : Ratio(width = "4", height = "1")

    /**
     * 4:3 - or 4x3
     */
    object Ratio4x3 : Ratio(width = "4", height = "3")

    /**
     * An undefined aspect ratio with optional width and height.
     */
    data class Undefined(
        val w: String? = null,
        val h: String? = null
    ) : Ratio(w, h)

}
