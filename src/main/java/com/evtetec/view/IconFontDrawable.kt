/*
 * Draws an icon-font glyph string as a Drawable, sizing the text to the bounds height and
 * centering it horizontally and vertically. The paint color starts as the constructor color and
 * can be replaced by setTint or by a tint list. Both setTintList and onStateChange resolve the
 * list through updateColorFromStateList, which writes the paint color only when the resolved color
 * differs. Alpha and the color filter go straight to the paint, and opacity is always reported as
 * translucent.
 */
package com.evtetec.view

import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.TextPaint
import androidx.annotation.ColorInt

class IconFontDrawable(
  val icon: String,
  fontTypeface: Typeface,
  @ColorInt
  iconColor: Int = Color.WHITE
) : Drawable() {

  private var colorStateList: ColorStateList? = null

  private val paint: TextPaint = TextPaint().apply {
    typeface = fontTypeface
    style = Paint.Style.FILL
    textAlign = Paint.Align.CENTER
    isUnderlineText = false
    color = iconColor
    isAntiAlias = true
  }

  override fun draw(canvas: Canvas) {
    // The size is reset on every draw, so the glyph follows any change to the bounds.
    paint.textSize = bounds.height().toFloat()
    val rect = Rect()
    // Only the first character is measured when working out the vertical position.
    paint.getTextBounds(icon, 0, 1, rect)
    // Center icon vertically
    val y = (rect.height() - rect.bottom) + ((bounds.height() - rect.height()) / 2f)
    canvas.drawText(icon, bounds.width() / 2f, y, paint)
  }

  override fun setAlpha(alpha: Int) {
    paint.alpha = alpha
  }

  override fun setColorFilter(colorFilter: ColorFilter?) {
    paint.colorFilter = colorFilter
  }

  override fun getOpacity(): Int {
    return PixelFormat.TRANSLUCENT
  }

  override fun setTint(tintColor: Int) {
    paint.color = tintColor
  }

  override fun setTintList(colorStateList: ColorStateList?) {
    this.colorStateList = colorStateList
    // The list is applied at once for the current state, and a redraw is requested even if the
    // color did not change.
    updateColorFromStateList(state)
    invalidateSelf()
  }

  override fun onStateChange(state: IntArray): Boolean {
    // Returning true tells the caller of setState that the appearance changed.
    return updateColorFromStateList(state)
  }

  override fun isStateful(): Boolean {
    return true
  }

  /**
   * Applies the color of [colorStateList] for [state] to the paint, ignoring -1.
   * Returns true if the paint color changed.
   */
  private fun updateColorFromStateList(state: IntArray): Boolean {
    var newColor: Int? = null
    var changed: Boolean = false
    val current = colorStateList?.getColorForState(state, -1)
    if (current != null && current != -1) {
      newColor = current
      changed = newColor != paint.color
    }
    if (changed) {
      paint.color = newColor!!
      return true
    }
    return false
  }
}
