/*
 * Expandable text that keeps the full text itself and toggles on its own instead of waiting for an
 * owner. setText() must run before any toggle, because fullText is lateinit. The layout listener
 * is a no-op here, so ellipsizing is started only by the posted call and by collapsing.
 */
package com.evtetec.widget.expandabletext

import android.content.Context
import android.util.AttributeSet
import com.evtetec.widget.styleabletext.Styling

class SelfExpandableTextView constructor(context: Context, attrs: AttributeSet?) : ExpandableTextView(context, attrs) {

    private lateinit var fullText: String

    override val layoutChangeListener: () -> Unit = {}

    override val clickStyling = Styling.Clickable(underline = false) {
        toggleState()
    }

    fun setText(text: String) {
        fullText = text
        collapse(fullText)
        // Posting defers the pass to a later turn of the UI thread, when the view has been
        // measured.
        post { updateEllipsizedText() }
    }

    override fun toggleState() {
        when (currentCollapseState) {
            ExpandableTextView.CollapseState.COLLAPSED -> expand(fullText)
            ExpandableTextView.CollapseState.EXPANDED -> {
                collapse(fullText)
                updateEllipsizedText()
            }
        }
    }
}
