package com.evtetec.widget.styleabletext

import android.text.Spannable

/**
 * Returning the same Spannable keeps its existing spans and avoids making a copy.
 */
class RecyclerViewItemSpannableFactory: Spannable.Factory() {

    /**
     * Reuses [source] when it already is a [Spannable] instead of creating a new copy.
     */
    override fun newSpannable(source: CharSequence?): Spannable = when(source) {
        is Spannable -> source
        else -> super.newSpannable(source)
    }

}
