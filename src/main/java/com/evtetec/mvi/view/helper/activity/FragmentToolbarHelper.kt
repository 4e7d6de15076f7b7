/*
 * Supplies the toolbar by looking up toolbarId in the fragment's view, giving null when the
 * fragment has no view yet or the id is not found in it.
 */
package com.evtetec.mvi.view.helper.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evtetec.mvi.MviToolbarFragment

/**
 * [ToolbarHelper] which derives the Toolbar from a [MviToolbarFragment].
 */
class FragmentToolbarHelper(
    private val fragment: MviToolbarFragment<*>,
    activity: AppCompatActivity
) : ToolbarHelper(activity, null) {

    override fun getToolbar(): Toolbar? {
        return fragment.view?.findViewById(fragment.toolbarId)
    }
}
