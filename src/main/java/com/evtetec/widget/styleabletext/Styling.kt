/*
 * Describes text styling as data: a StylingInfo ties one Styling to a range of text, and each
 * Styling subclass carries the parameters of a single effect.
 */
package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View

/**
 * One styling applied to the range [startIndex, startIndex + length) of a text.
 */
data class StylingInfo(val styling: Styling, val startIndex: Int, val length: Int)

enum class TypefaceStyle { ITALIC, BOLD, UNDERLINE, STRIKE_THROUGH }

sealed class Styling {
    data class Color(val color: Int) : Styling()
    data class BackgroundColor(val color: Int) : Styling()
    data class Scale(val factor: Float) : Styling()
    data class Font(val font: Int) : Styling()
    data class TextStyle(val typefaceStyle: TypefaceStyle) : Styling()
    data class TextAppearance(val textAppearance: Int) : Styling()
    /**
     * This is not a data class, so two Clickable instances are equal only when they are the same
     * object. A linkColor of UNSPECIFIED_COLOR makes DtciClickableSpan keep the paint's colour.
     */
    class Clickable(
        val linkColor: Int = UNSPECIFIED_COLOR,
        underline: Boolean = true,
        val bold: Boolean = false,
        val onClick: (View) -> Unit
    ) : Styling() {
        /**
         * Exposes the underline constructor argument under the name enableUnderline.
         */
        val enableUnderline = underline
    }
    data class Spacing(val spacing: Float) : Styling()
    /**
     * gapWidth defaults to 10. When drawBullet is given, it receives the line's top, bottom, x,
     * direction, paint and canvas.
     */
    data class BulletPoint(
        val bulletColor: Int = UNSPECIFIED_COLOR,
        val gapWidth: Int = 10,
        val drawBullet: ((top: Int, bottom: Int, x: Int, dir: Int, paint: Paint, canvas: Canvas) -> Unit)? = null
    ) : Styling()
    data class TextCase(val case: Case) : Styling()
}
