/*
 * Extension functions for Android views. They switch views between visible, invisible and gone.
 * They fill TextViews with resource text, or with text whose placeholder is drawn as an inline
 * image. They also set accessibility descriptions and heading, button and checkable roles. The
 * setTextContainingDrawable overloads resolve string and drawable ids through the view's context
 * and all end in the String-plus-Drawable version, which builds the span. Each helper that
 * installs an AccessibilityDelegateCompat replaces whatever delegate the view had, so combining
 * two of them keeps only the last.
 */
package com.evtetec.extensions

import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.evtetec.common.ScreenDimensions
import com.evtetec.resource.SpannableResource
import com.evtetec.resource.StringResource
import com.evtetec.resource.toDrawable
import com.evtetec.resource.toString
import com.google.android.material.floatingactionbutton.FloatingActionButton
import java.util.Locale

// Placeholder in text that is replaced by an image span
const val IMAGE_SPAN_DRAWABLE_NAME = "%drawable"

val View.visible: Boolean
    get() = visibility == View.VISIBLE

val View.dimensions: ScreenDimensions
    get() = ScreenDimensions(measuredWidth, measuredHeight)

/**
 * onShow runs only on the show branch, after the view is already visible.
 */
fun View.showOrGone(show: Boolean, onShow: () -> Unit = {}) {
    if (show) {
        show()
        onShow.invoke()
    } else gone()
}

fun View.showOrHide(show: Boolean) {
    if (show) show() else hide()
}


fun FloatingActionButton.showOrHide(show: Boolean) {
    if (show) show() else hide()
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

/**
 * Visibility is decided before the text is assigned, so null or blank text such as "  " makes the
 * view gone but is still set as its text. visibleBlock runs only if the view ended up visible.
 */
fun TextView.updateTextOrGone(newText: CharSequence?, visibleBlock: (() -> Unit)? = null) {
    showOrGone(!newText.isNullOrBlank())
    text = newText
    visibleBlock?.takeIf { visible }?.invoke()
}

/**
 * load is called only for a non-blank url; a null or blank url makes the view gone without
 * loading.
 */
fun ImageView.loadImageOrHide(url: String?, load: () -> Unit) {
    visibility = if (!url.isNullOrBlank()) {
        load()
        View.VISIBLE
    } else {
        View.GONE
    }
}

/**
 * Only null is checked here, so an empty or blank url still calls load and shows the view. Null
 * keeps the view's space reserved by making it invisible.
 */
fun ImageView.loadImageOrInvisible(url: String?, load: () -> Unit) {
    visibility = if (url != null) {
        load()
        View.VISIBLE
    } else {
        View.INVISIBLE
    }
}

fun TextView.setSpannableResource(resource: SpannableResource) {
    when (resource) {
        is SpannableResource.TextSpan -> setStringResource(resource.value)
        is SpannableResource.TextWithInterpolatedDrawableSpan -> {
            // The text and drawable are both resolved with this view's context before the span is
            // built.
            val textString = resource.value.toString(context)
            val drawable = resource.drawableResource.toDrawable(context)
            setTextContainingDrawable(textString, drawable)
        }
    }
}

fun TextView.setStringResource(resource: StringResource) {
    text = resource.toString(context)
}

fun TextView.setTextContainingDrawable(stringId: Int, drawableId: Int) {
    val text = context.getString(stringId)
    val drawable = context.requireDrawable(drawableId)
    setTextContainingDrawable(text, drawable)
}

fun TextView.setTextContainingDrawable(string: String, drawableId: Int) {
    val drawable = context.requireDrawable(drawableId)
    setTextContainingDrawable(string, drawable)
}

fun TextView.setTextContainingDrawable(stringId: Int, drawable: Drawable) {
    val text = context.getString(stringId)
    setTextContainingDrawable(text, drawable)
}

fun TextView.setTextContainingDrawable(string: String, drawable: Drawable) {

    // The drawable needs bounds before ImageSpan can draw it; using its intrinsic size keeps its
    // natural dimensions.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

    val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM)

    // indexOf finds only the first placeholder, so later ones stay as plain text. For example,
    // "Tap %drawable to add" gets the image over indices 4 to 13, since the placeholder is 9
    // characters long.
    SpannableString(string).apply {
        setSpan(
            imageSpan,
            string.indexOf(IMAGE_SPAN_DRAWABLE_NAME),
            string.indexOf(IMAGE_SPAN_DRAWABLE_NAME) + IMAGE_SPAN_DRAWABLE_NAME.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
    }.also {
        text = it
    }
}

fun View.setAccessibilityContent(format: String, vararg args: String) {
    // The args fill the format's placeholders, formatted with the device's default locale.
    contentDescription = format.format(Locale.getDefault(), *args)
}

fun View.setAccessibilityHeading() {
    // From Android P the platform flag is set directly; older versions get a delegate that marks
    // the node as a heading.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        isAccessibilityHeading = true
    else
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    info.isHeading = true
                    super.onInitializeAccessibilityNodeInfo(host, info)
                }
            })
}

/**
 * The default description is read when this is called, so later changes to the view's
 * contentDescription are not picked up.
 */
fun View.setAccessibilityRoleAsButton(
    contentDescription: CharSequence? = this.contentDescription,
) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat,
        ) {
            // super fills the node first, so the class name, clickability and description set
            // afterwards override its values.
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.className = Button::class.java.name
            info.isClickable = true
            info.contentDescription = contentDescription
        }
    })
}

/**
 * isChecked is captured at call time, so a state change is only announced after calling this
 * again.
 */
fun View.setAccessibilityAsCheckable(
    isChecked: Boolean,
    contentDescription: CharSequence? = this.contentDescription,
) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(
            host: View,
            info: AccessibilityNodeInfoCompat,
        ) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.apply {
                isCheckable = true
                this.isChecked = isChecked
                this.contentDescription = contentDescription
            }

        }
    })
}

/**
 * Joins the text of visible, non-blank TextViews in iteration order, each followed by ". ", and
 * trims the final space. For example, "Price" and "10" give "Price. 10.", while an empty or fully
 * hidden collection gives "".
 */
fun Collection<TextView>.toContentDescription(): String =
    fold(StringBuilder()) { acc: StringBuilder, view: TextView ->
        view.takeIf { it.visibility == View.VISIBLE }
            ?.text
            ?.toString()
            ?.takeIf { it.isNotBlank() }
            ?.let { text ->
                acc.append("$text. ")
            }
        acc
    }.toString().trim()
