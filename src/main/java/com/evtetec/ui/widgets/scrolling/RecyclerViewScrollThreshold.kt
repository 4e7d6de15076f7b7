package com.evtetec.ui.widgets.scrolling

import androidx.recyclerview.widget.RecyclerView

/**
 * Uses reflection to modify the 'mTouchSlop' variable on a recycler view.
 * If you don't know what this is, DONT USE IT.
 *
 * @param multiplier the amount to effect the touch slop by.
 */
fun RecyclerView.setScrollThresholdMultiplier(multiplier: Float) {
    // Any failure leaves the slop unchanged.
    try {
        val touchSlop = RecyclerView::class.java.getDeclaredField("mTouchSlop")
        touchSlop.isAccessible = true
        // Slop 8 times 1.5 gives 12; toInt truncates, so 8 times 0.1 gives 0 before the floor of
        // 1.
        val touchSlopInt = (touchSlop.get(this) as Int * multiplier).toInt()
        // We don't ever want to allow it to be 0, that would cause outrageous issues.
        val adjustedSlop = touchSlopInt.coerceAtLeast(1)
        touchSlop.set(this, adjustedSlop)
    } catch (_: Exception) {}
}
