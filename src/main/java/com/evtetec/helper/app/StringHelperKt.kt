@file:JvmName("StringHelperKt")

package com.evtetec.helper.app

import android.graphics.Typeface.BOLD
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.annotation.ColorInt

fun SpannableStringBuilder.appendSpace(): SpannableStringBuilder = append(' ')

/**
 * Both spans cover exactly the appended text; INCLUSIVE_EXCLUSIVE styles later insertions at its
 * start but not text appended after it.
 */
fun SpannableStringBuilder.appendBoldColor(@ColorInt colorInt: Int, appendText: String): SpannableStringBuilder {
    val boldSpan = StyleSpan(BOLD)
    val start = length
    val colorSpan = ForegroundColorSpan(colorInt)
    val colorStart = length
    append(appendText)

    setSpan(colorSpan, colorStart, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    setSpan(boldSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

    return this
}
