/*
 * Runs a callback chosen by the sign of the scroll delta minus the scroll range: zero runs none,
 * positive runs the bottom or end callback, negative runs the top or start callback.
 */
package com.evtetec.ui.widgets.scrolling

fun triggerVerticalOverscroll(
    dy: Int,
    scrollRange: Int,
    bottomOverScroll: () -> Unit = {},
    topOverScroll: () -> Unit = {}
) {
    // For example, dy 120 with scrollRange 100 gives 20 and runs bottomOverScroll, while dy 80
    // gives -20 and runs topOverScroll.
    when (dy - scrollRange) {
        0 -> {
            // do nothing.
        }
        in 1..Int.MAX_VALUE -> {
            bottomOverScroll()
        }
        else -> {
            topOverScroll()
        }
    }
}

fun triggerHorizontalOverscroll(
    dx: Int,
    scrollRange: Int,
    startOverScroll: () -> Unit = {},
    endOverScroll: () -> Unit = {}
) {
    when (dx - scrollRange) {
        0 -> {
            // do nothing.
        }
        in 1..Int.MAX_VALUE -> {
            endOverScroll()
        }
        else -> {
            startOverScroll()
        }
    }
}
