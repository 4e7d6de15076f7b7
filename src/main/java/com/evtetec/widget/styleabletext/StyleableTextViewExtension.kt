/*
 * Turns a list of styling descriptions into spans on a TextView's text. Case entries are applied
 * first by rewriting the characters themselves. Every other entry is then mapped by stylingSpan to
 * a span and attached over its index range. Entries whose range falls outside the text are skipped
 * silently.
 */
package com.evtetec.widget.styleabletext

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

private const val DEFAULT_BULLET_RADIUS = 4
private const val DEFAULT_GAP_WIDTH = 2
private const val RANGE_LOW_END = 1
private const val RANGE_HIGH_END = 9

/**
 * DtciBulletPointSpan compares its bulletColor against -1 to decide whether to keep the paint's
 * own color.
 */
const val UNSPECIFIED_COLOR: Int = -1

/**
 * util function that given [text] and [stylingData] sets the [android.text.Spannable] to the view
 * use [UNSPECIFIED_COLOR] to leave a color to the view's theme
 */
fun TextView.setText(
    text: CharSequence,
    vararg stylingData: StylingInfo,
) {
    setText(text, stylingData.asList())
}

/**
 * util function that given [text] and [stylingData] sets the [android.text.Spannable] to the view
 * use [UNSPECIFIED_COLOR] to leave a color to the view's theme
 */
fun TextView.setText(text: CharSequence, stylingData: List<StylingInfo>) {
    // A copy of text is used to apply case transformations
    var updatedText = text

    // Case entries change characters rather than add spans, so they are split out and run before
    // any span is placed.
    val (casingCases, stylingCases) = stylingData.partition { it.styling is Styling.TextCase }

    // All casing cases must be performed first
    for (case in casingCases) {
        // Each range is checked against the text as already rewritten by earlier case entries.
        if (!isValid(updatedText, case.startIndex, case.length)) {
            continue
        }
        updatedText = updatedText.applyCaseChanges(case)
    }

    // The count includes case entries, so a list holding only case entries still produces a
    // Spannable with no spans.
    val numberOfChanges = stylingData.size
    if (numberOfChanges == 0) {
        setText(updatedText)
        return
    }
    // Three entries give a SpannableString; twelve give a SpannableStringBuilder.
    val dataAsSpannable: Spannable =
        if (numberOfChanges in RANGE_LOW_END..RANGE_HIGH_END) {
            SpannableString(updatedText)
        } else {
            SpannableStringBuilder(updatedText)
        }
    for (data in stylingCases) {
        if (!isValid(updatedText, data.startIndex, data.length)) {
            continue
        }
        val styling = stylingSpan(
            styling = data.styling,
            textView = this
        )
        // Exclusive-exclusive flags keep text inserted at either edge of the range from taking on
        // the span.
        dataAsSpannable.setSpan(
            styling,
            data.startIndex,
            data.startIndex + data.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // The SPANNABLE buffer type makes the view keep the text as a Spannable.
    setText(dataAsSpannable, TextView.BufferType.SPANNABLE)
}

/**
 * Replaces the covered range with its upper or lower case copy, using Locale.ROOT so the result
 * does not depend on the device language. The cast holds because only TextCase entries are passed
 * here.
 */
private fun CharSequence.applyCaseChanges(stylingInfo: StylingInfo): CharSequence {
    val updatedText =
        if ((stylingInfo.styling as Styling.TextCase).case == Case.UPPERCASE) {
            subSequence(
                stylingInfo.startIndex,
                stylingInfo.startIndex + stylingInfo.length
            ).toString().uppercase(Locale.ROOT)
        } else {
            subSequence(
                stylingInfo.startIndex,
                stylingInfo.startIndex + stylingInfo.length
            ).toString().lowercase(Locale.ROOT)
        }

    return replaceRange(
        startIndex = stylingInfo.startIndex,
        endIndex = stylingInfo.startIndex + stylingInfo.length,
        replacement = updatedText
    )
}

/**
 * Accepts only a non-empty range lying fully inside text. For "Hello" (length 5), start 3 with
 * length 2 ends at 5 and passes, length 3 ends at 6 and fails, and length 0 fails.
 */
private fun isValid(text: CharSequence, start: Int, length: Int): Boolean {
    return length > 0 && start >= 0 && start < text.length && start + length <= text.length
}

/**
 * util function to translate library model to platform [Any]
 */
private fun stylingSpan(styling: Styling, textView: TextView): Any =
    when (styling) {
        is Styling.Color -> ForegroundColorSpan(styling.color)
        is Styling.BackgroundColor -> BackgroundColorSpan(styling.color)
        is Styling.Scale -> RelativeSizeSpan(styling.factor)
        is Styling.Font -> DtciTypefaceSpan(
            ResourcesCompat.getFont(textView.context, styling.font)
        )
        is Styling.TextStyle -> when (styling.typefaceStyle) {
            TypefaceStyle.ITALIC -> StyleSpan(Typeface.ITALIC)
            TypefaceStyle.BOLD -> StyleSpan(Typeface.BOLD)
            TypefaceStyle.UNDERLINE -> UnderlineSpan()
            TypefaceStyle.STRIKE_THROUGH -> StrikethroughSpan()
        }
        is Styling.TextAppearance -> TextAppearanceSpan(textView.context, styling.textAppearance)
        is Styling.Clickable -> {
            // Without a movement method, taps are not routed to clickable spans. An existing
            // movement method is kept.
            textView.apply {
                if (movementMethod == null) {
                    movementMethod = LinkMovementMethod()
                }
            }
            DtciClickableSpan(
                linkColor = styling.linkColor,
                enableUnderline = styling.enableUnderline,
                bold = styling.bold,
                action = { styling.onClick(it) }
            )
        }
        is Styling.Spacing -> DtciLetterSpacingSpan(styling.spacing)
        is Styling.BulletPoint -> styling.drawBullet?.let {
            // A supplied drawBullet is passed on; otherwise the span's default small circle is
            // drawn.
            DtciBulletPointSpan(
                bulletColor = styling.bulletColor,
                gapWidth = styling.gapWidth,
                drawBullet = it
            )
        } ?: DtciBulletPointSpan(
            bulletColor = styling.bulletColor,
            gapWidth =styling.gapWidth
        )

        is Styling.TextCase -> NoOpSpan()
    }
