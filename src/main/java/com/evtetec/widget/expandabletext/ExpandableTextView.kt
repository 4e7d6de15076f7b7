/*
 * Shows text cut to a set number of lines, with a bold clickable expand label after the ellipsis;
 * when expanded, it shows the full text followed by a collapse label. collapse() sets the line
 * limit and registers a global layout listener. On the next layout, that listener runs
 * updateEllipsizedText(), which measures the view, cuts the text again to leave room for the
 * label, applies the spans and then removes itself. Tapping a label, or using the accessibility
 * click action, calls toggleState(), which here only emits an event; the owner must answer by
 * calling expand() or collapse() with the text.
 */
package com.evtetec.widget.expandabletext

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.evtetec.prism.R
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.TypefaceStyle
import com.evtetec.widget.styleabletext.setText
import com.google.android.material.textview.MaterialTextView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

open class ExpandableTextView constructor(context: Context, attrs: AttributeSet?) : MaterialTextView(context, attrs) {
    private var expandText = "…"
        set(value) {
            field = value
        }
    private var collapseText = ""
        set(value) {
            field = value
        }
    var collapseMaxLines = 2
        set(value) {
            field = value
        }

    enum class CollapseState {
        EXPANDED,
        COLLAPSED
    }

    /**
     * Set only by collapse() and expand(); toggleState() reads it to choose which event to emit.
     */
    protected var currentCollapseState = CollapseState.COLLAPSED

    val expandableTextViewEvent = PublishSubject.create<ExpandableTextViewEvent>()

    fun events(): Observable<ExpandableTextViewEvent> {
        return expandableTextViewEvent.hide()
    }

    open val clickStyling = Styling.Clickable(underline = false) {
        toggleState()
    }

    /**
     * Does nothing until the view has a text layout, because ellipsizing depends on the measured
     * width.
     */
    open val layoutChangeListener: () -> Unit = {
        layout?.let {
            updateEllipsizedText()
        }
    }

    // Single instance so the listener added in collapse() can be removed again
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { layoutChangeListener.invoke() }

    init {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView, 0, 0)
            expandText = typedArray.getString(R.styleable.ExpandableTextView_expandText) ?: "…"
            collapseText = typedArray.getString(R.styleable.ExpandableTextView_collapseText) ?: ""
            collapseMaxLines = typedArray.getInteger(R.styleable.ExpandableTextView_collapseMaxLines, 2)
            typedArray.recycle()
        }
    }

    /**
     * With measuredWidth 500, 20px padding on each side and maxLines 2, the text may span 920px.
     * If it does not fit, it is cut again to (460 − label width) × 2, so a 30px label leaves
     * 860px. The listener is then unregistered, so one collapse() triggers at most one pass from
     * it.
     */
    protected fun updateEllipsizedText() {
        val availableWidth = (measuredWidth - compoundPaddingLeft - compoundPaddingRight) * maxLines.toFloat()
        val ellipsizedContent = TextUtils.ellipsize(text, paint, availableWidth, ellipsize)
        // Comparing plain strings ignores spans; when the text already fits, no label is added.
        if (ellipsizedContent.toString() != text.toString()) {
            val expandAvailableWidth = (measuredWidth - compoundPaddingLeft - compoundPaddingRight - paint.measureText(expandText)) * maxLines

            // Fire the ellipsize method again because the previous call assumes no room for expandText
            val expandEllipsizedText = TextUtils.ellipsize(text, paint, expandAvailableWidth, ellipsize)
            val expandStringBuilder = StringBuilder(expandEllipsizedText)
                    .append(" ")
                    .append(expandText)
            // If the cut text is 40 characters long, the clickable label starts at index 41, after
            // the space. The bold span also gets start 41, because boldStylingInfo adds one.
            setText(expandStringBuilder.toString(), listOf(StylingInfo(clickStyling, expandEllipsizedText.length + 1, expandText.length), boldStylingInfo(expandEllipsizedText.length, expandText.length)))
            setFullContentDescription(expandEllipsizedText.toString())
            // Screen readers get the current label as the name of the click action.
            updateAccessibilityActionClick(expandText)
        }

        viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * maxLines must be set before the layout pass that runs updateEllipsizedText, because that
     * method reads maxLines to size the cut.
     */
    fun collapse(text: String) {
        setFullContentDescription(text)
        maxLines = collapseMaxLines
        ellipsize = TextUtils.TruncateAt.END
        setText(text)
        viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
        currentCollapseState = CollapseState.COLLAPSED
    }

    fun expand(text: String) {
        // When expanding, content description goes back to the full text again
        setFullContentDescription(text)
        // With no line limit and no ellipsizing, the whole text plus the collapse label is shown.
        maxLines = Integer.MAX_VALUE
        ellipsize = null
        updateClickableText(text)
        currentCollapseState = CollapseState.EXPANDED
    }

    private fun updateClickableText(text: String) {
        val originalTextStringBuilder = StringBuilder(text)
                .append(" ")
                .append(collapseText)

        // Custom styling extension for styling properties such as text color and styling customizations.
        setText(originalTextStringBuilder.toString(), StylingInfo(clickStyling, text.length + 1, collapseText.length), boldStylingInfo(text.length, collapseText.length))
        setFullContentDescription(text)
        // Update Action click with the collapseText to perform collapse
        updateAccessibilityActionClick(collapseText)
    }

    private fun updateAccessibilityActionClick(label: String) {
        // Replaces any earlier click action, so the spoken label matches the current state.
        ViewCompat.replaceAccessibilityAction(this, AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK, label) { _, _ ->
            toggleState()
            // Moves accessibility focus back onto the view after the text has changed.
            sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            true
        }
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Long click is hidden from accessibility services, so only the toggle click is offered.
        info?.isLongClickable = false
        info?.removeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_LONG_CLICK)
    }

    private fun boldStylingInfo(startIndex: Int, endIndex: Int): StylingInfo {
        return StylingInfo(Styling.TextStyle(TypefaceStyle.BOLD), startIndex + 1, endIndex)
    }

    private fun TextView.setFullContentDescription(text: String) {
        contentDescription = text
    }

    /**
     * Does not change the view itself; subclasses may override this to act directly.
     */
    open fun toggleState() {
        when (currentCollapseState) {
            CollapseState.COLLAPSED -> expandableTextViewEvent.onNext(ExpandableTextViewEvent.ExpandTextView) // update expandable view with the entire text
            CollapseState.EXPANDED -> expandableTextViewEvent.onNext(ExpandableTextViewEvent.CollapseTextView)
        }
    }
}
