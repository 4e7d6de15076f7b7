/*
 * Extends CollapsingToolbarLayout so that one optional callback receives each scrim shown flag
 * after the base class has applied it.
 */
package com.evtetec.ui.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.CollapsingToolbarLayout

class ScrimListenableCollapsingToolbarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CollapsingToolbarLayout(context, attrs, defStyleAttr) {

    private var onScrimVisibilityChangedListener: ((Boolean) -> Unit)? = null

    override fun setScrimsShown(shown: Boolean, animate: Boolean) {
        super.setScrimsShown(shown, animate)

        // Fires on every call, even when the value repeats, and is skipped while no listener is
        // set.
        onScrimVisibilityChangedListener?.invoke(shown)
    }

    /**
     * A new listener replaces the old one; null removes it.
     */
    fun setOnScrimVisibilityChangedListener(listener: ((Boolean) -> Unit)?) {
        onScrimVisibilityChangedListener = listener
    }
}
