/*
 * Spans that turn stylings into paint changes. One swaps the typeface both for measuring and for
 * drawing. The other runs a click action and then recolours, underlines and bolds the link text.
 */
package com.evtetec.widget.styleabletext

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.MetricAffectingSpan
import android.view.View

class DtciTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {
    override fun updateMeasureState(textPaint: TextPaint) {
        // A null typeface leaves the paint's typeface unchanged.
        typeface?.let { textPaint.typeface = it }
    }

    override fun updateDrawState(textPaint: TextPaint) = updateMeasureState(textPaint)
}

class DtciClickableSpan(
    private val linkColor: Int,
    private val enableUnderline: Boolean,
    private val bold: Boolean,
    private val action: (View) -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) = action(widget)

    override fun updateDrawState(textPaint: TextPaint) {
        super.updateDrawState(textPaint)
        // UNSPECIFIED_COLOR keeps the colour that the superclass call just set.
        if (linkColor != UNSPECIFIED_COLOR) textPaint.color = linkColor
        textPaint.isUnderlineText = enableUnderline
        textPaint.isFakeBoldText = bold
    }
}

/**
 * Marks a range and changes nothing.
 */
class NoOpSpan
