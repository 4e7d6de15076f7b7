package com.evtetec.widget.styleabletext

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span that applies a letter spacing to the text it covers.
 *
 * @param spacing the new letter spacing. The value needs to be relative to the average text size
 * (used by em unit). A value of 1 will be taken as 1em or, similar to CSS,
 * .01 is taken as 0.01em.
 */
class DtciLetterSpacingSpan(private val spacing: Float) : MetricAffectingSpan() {
    /**
     * Letter spacing is set for both measuring and drawing, so measured line widths match the
     * drawn text.
     */
    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.letterSpacing = spacing
    }

    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint == null) {
            return
        }
        textPaint.letterSpacing = spacing
    }
}
