/*
 * Draws ad markers on a seek bar view's canvas, one narrow filled rectangle per (percent, opaque)
 * pair. Each rectangle is placed proportionally across the padded width and centred vertically at
 * the view's minimum height.
 */
package com.evtetec.media.controls.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

fun drawAdMarkers(canvas: Canvas?, adMarkers: List<Pair<Int, Boolean>>?, view: View, markerColors: Pair<Int, Int>, paint: Paint) {
    // A null or empty list returns before any paint state is changed.
    if (adMarkers == null || adMarkers.isEmpty()) return
    val r = Rect()
    view.getDrawingRect(r)

    val seekBarWidth = view.width - view.paddingLeft - view.paddingRight
    // Integer arithmetic: height 40 and minimumHeight 8 give top 16 and bottom 24.
    val top = (view.height / 2 - view.minimumHeight / 2).toFloat()
    val bottom = (top + view.minimumHeight)

    // Each marker is a (position in percent of the bar, opaque flag) pair
    for ((adTimePercent, adOpaque) in adMarkers) {
        // Multiplying before dividing keeps integer precision: 50 percent of width 400 with
        // paddingLeft 16 gives 216.
        val adTimeLocation = (adTimePercent * seekBarWidth / 100 + view.paddingLeft).toFloat()
        val left = adTimeLocation
        val right = adTimeLocation + AD_MARKER_WIDTH
        if (adOpaque) {
            paint.color = markerColors.first
            paint.style = Paint.Style.FILL
        } else {
            paint.color = markerColors.second
            paint.style = Paint.Style.FILL
        }
        paint.strokeWidth = MARKER_STROKE_WIDTH
        canvas?.drawRect(left, top, right, bottom, paint)
    }
}

private const val HALF_HEIGHT = 2
private const val AD_MARKER_WIDTH = 2
private const val MARKER_STROKE_WIDTH = 8f
private const val ONE_HUNDRED = 100
