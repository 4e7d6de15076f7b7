/*
 * Mutable caption appearance settings: text and window colors, an edge effect, a typeface, and a
 * text size on a relative scale where 100 is normal.
 */
package com.evtetec.datg.walkman.model

import android.graphics.Color
import android.graphics.Typeface

data class CaptionStyle(
    var textColor: Int = Color.WHITE,

    var textSize: Int = TEXT_SIZE_NORMAL,

    var edgeType: EdgeType = EdgeType.NONE,

    var typeface: Typeface = Typeface.MONOSPACE,

    var backgroundColor: Int = DEFAULT_BACKGROUND_COLOR,

    var windowColor: Int = Color.TRANSPARENT
) {
    /**
     * Edge effect drawn around caption text; NONE is the default in the constructor.
     */
    enum class EdgeType {
        NONE, DROP_SHADOW, RAISED, DEPRESSED, UNIFORM
    }

    companion object {
        /**
         * Size presets are relative to TEXT_SIZE_NORMAL at 100, so XSMALL is half and XLARGE
         * double.
         */
        const val TEXT_SIZE_XSMALL = 50
        const val TEXT_SIZE_SMALL = 75
        const val TEXT_SIZE_NORMAL = 100
        const val TEXT_SIZE_LARGE = 150
        const val TEXT_SIZE_XLARGE = 200

        const val DEFAULT_BACKGROUND_COLOR = Color.BLACK
    }
}
