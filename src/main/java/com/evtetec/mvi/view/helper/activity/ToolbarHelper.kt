/*
 * Gives access to a toolbar. The base class returns the toolbar it was given, while the activity
 * variant passes null and instead looks the toolbar up by the activity's toolbarId on every call.
 */
package com.evtetec.mvi.view.helper.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evtetec.mvi.MviToolbarActivity

open class ToolbarHelper(protected val activity: AppCompatActivity, private val toolbar: Toolbar?) {
    open fun getToolbar(): Toolbar? = toolbar
}

class ActivityToolbarHelper(private val mviActivity: MviToolbarActivity<*>) : ToolbarHelper(mviActivity, null) {
    /**
     * The lookup runs on each call, so the result is null whenever no view with toolbarId exists
     * yet.
     */
    override fun getToolbar(): Toolbar? = mviActivity.findViewById(mviActivity.toolbarId)
}
