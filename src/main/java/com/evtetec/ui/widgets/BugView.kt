/*
 * A FrameLayout that inflates a single text view and draws it on a round background. Styled
 * attributes set the initial text, the colors and the live icon. Text can be set directly or
 * formatted from a duration in seconds. Changing the activated state switches the live icon and
 * the view's visibility together.
 */
package com.evtetec.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.evtetec.common.R
import com.evtetec.common.databinding.BugviewWidgetMainLayoutBinding
import com.evtetec.extensions.showOrGone

import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * A [FrameLayout] that displays a text with a round background. The text can be formatted automatically with
 * setText(long durationInSeconds, String timeFormat) or just set as plain text with setText(String textChain)
 */
class BugView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The inflated layout is attached to this view straight away, so bugTextView exists before
     * init runs.
     */
    private val bugTextView = BugviewWidgetMainLayoutBinding.inflate(LayoutInflater.from(context), this, true).bugTextView

    init {
        @SuppressLint("Recycle") val typedArray = context.obtainStyledAttributes(attrs, R.styleable.BugView)
        val backgroundColor = typedArray.getColor(R.styleable.BugView_bugBackgroundColor,
                ContextCompat.getColor(context, R.color.bugview_default_background))
        val text = typedArray.getString(R.styleable.BugView_bugText)
        val textColor = typedArray.getColor(R.styleable.BugView_bugTextColor,
                ContextCompat.getColor(context, R.color.bugview_text_default_color))
        val liveIcon = typedArray.getBoolean(R.styleable.BugView_bugLiveIcon, false)
        // Every attribute value is read into a local before recycle, so the calls below don't
        // touch the typed array.
        typedArray.recycle()
        initTextView(text, textColor, liveIcon)
        setUpBackgroundColor(backgroundColor)
    }

    /**
     * The flag goes to displayLiveIcon and to the showOrGone extension before the base state is
     * updated.
     */
    override fun setActivated(activated: Boolean) {
        displayLiveIcon(activated)
       showOrGone(activated)
        super.setActivated(activated)
    }

    fun displayLiveIcon(liveIcon: Boolean) {
        if (liveIcon) {
            bugTextView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_drawable_bug_icon, 0, 0, 0)
        } else {
            // Passing null for all four slots removes the icon set in the branch above.
            bugTextView.setCompoundDrawables(null, null, null, null)
        }
    }

    fun setTextSize(size: Int) {
        // TextView.textSize is set in scaled pixels (sp), so size is not treated as raw pixels.
        bugTextView.textSize = size.toFloat()
    }

    fun setText(textChain: String?) {
        // Null or empty input is ignored, so the previous text stays on screen.
        takeIf { !TextUtils.isEmpty(textChain) }?.let { bugTextView.text = textChain }
    }

    fun setText(durationInSeconds: Long, timeFormat: String) {
        // For example, 75 seconds becomes 75000 ms, which renders as "1:15" with "%d:%02d" and as
        // "01:15" with any other format.
        bugTextView.text = stringForTime(TimeUnit.SECONDS.toMillis(durationInSeconds), timeFormat)
    }

    /**
     * colorText is a color resource id that gets resolved here. setUpBackgroundColor, in contrast,
     * takes a color value that is already resolved.
     */
    fun setTextColor(colorText: Int) {
        bugTextView.setTextColor(ContextCompat.getColor(context, colorText))
    }

    fun setUpBackgroundColor(@ColorInt backgroundColor: Int) {
        // mutate() keeps the color change from spreading to other views that share this drawable.
        // If the background is not a GradientDrawable, nothing happens.
        val backgroundDrawable = bugTextView.background.mutate() as? GradientDrawable
        backgroundDrawable?.setColor(backgroundColor)
    }

    private fun initTextView(text: String?, textColor: Int, liveIcon: Boolean) {
        bugTextView.text = text
        // All text is shown in upper case, including text set later through setText.
        bugTextView.isAllCaps = true
        bugTextView.setTextColor(textColor)
        displayLiveIcon(liveIcon)
    }

    private fun stringForTime(timeMs: Long, timeFormat: String): String {
        // A duration of zero or less always returns "0:00", whatever format was asked for.
        if (timeMs <= 0) return "0:00"
        // The Formatter uses the default locale, so the digits follow the device's locale.
        val timeFormatter = Formatter(Locale.getDefault())
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(timeMs)
        // For example, 3725 s gives seconds 5, minutes 2 and hours 1, which is shown as "1:02:05".
        // Hours do not wrap.
        val seconds = totalSeconds % TimeUnit.MINUTES.toSeconds(1L)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeMs) % TimeUnit.HOURS.toMinutes(1L)
        val hours = TimeUnit.MILLISECONDS.toHours(timeMs)

        return if (hours > 0) {
            timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
        } else {
            // timeFormat is only compared, never used as the format itself. Only this exact string
            // gives unpadded minutes.
            if (timeFormat == "%d:%02d") {
                timeFormatter.format("%d:%02d", minutes, seconds).toString()
            } else {
                timeFormatter.format("%02d:%02d", minutes, seconds).toString()
            }
        }
    }
}
