package com.evtetec.widget.styleabletext

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.Spanned
import android.text.style.BulletSpan

/**
 * A Span which renders a bullet point along with some padding around it
 *
 * @property bulletColor if [UNSPECIFIED_COLOR] the bullet uses the paint's color, otherwise the defined value
 * @property gapWidth the padding around the bullet, in pixels
 * @property drawBullet the lambda that draws the desired bullet, using provided parameters
 */
class DtciBulletPointSpan(
    val bulletColor: Int = UNSPECIFIED_COLOR,
    private val gapWidth: Int = 10,
    private val drawBullet: (
        top: Int,
        bottom: Int,
        x: Int,
        dir: Int,
        paint: Paint,
        canvas: Canvas,
    ) -> Unit = { top, bottom, x, dir, paint, canvas ->
        canvas.drawCircle(x + dir * 4f, (top + bottom) / 2f, 4f, paint)
    }
) : BulletSpan() {

    override fun getGapWidth(): Int = gapWidth

    // Every line gets the same margin, so wrapped lines of an item line up under the first line.
    override fun getLeadingMargin(
        first: Boolean
    ): Int = gapWidth

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {
        // Only the line where this span begins draws a bullet; the following lines get just the
        // margin.
        if ((text as Spanned).getSpanStart(this) != start) {
            return
        }
        val oldStyle: Paint.Style = paint.style
        var oldColor = 0
        // -1 equals UNSPECIFIED_COLOR, which keeps the paint's own color for the bullet.
        if (bulletColor != -1) {
            oldColor = paint.color
            paint.color = bulletColor
        }
        paint.style = Paint.Style.FILL
        drawBullet(top, bottom, x, dir, paint, canvas)
        // The paint is shared with text drawing, so its color and style are restored after the
        // bullet is drawn.
        if (bulletColor != -1) {
            paint.color = oldColor
        }
        paint.style = oldStyle
    }
}
