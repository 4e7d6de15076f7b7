/*
 * Pairs each time display style with its format pattern for minutes and seconds.
 */
package com.evtetec.media.utils

sealed class TimeFormat(val format: String) {
    object TrailingZero : TimeFormat("%02d:%02d")
    object NoTrailingZero : TimeFormat("%d:%02d")
}
