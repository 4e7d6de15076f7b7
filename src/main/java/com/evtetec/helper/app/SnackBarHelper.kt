package com.evtetec.helper.app

import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.Snackbar

class SnackBarHelper(private val stringHelper: StringHelper) {
    private fun showToast(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * With topMostCoordinatorLayout true, the snackbar attaches to the outermost CoordinatorLayout
     * above view instead of view itself.
     */
    fun showToast(view: View, @StringRes resId: Int, topMostCoordinatorLayout: Boolean = false) {
        val correctView = when (topMostCoordinatorLayout) {
            true -> findTopMostCoordinatorLayout(view)
            false -> view
        }

        showToast(correctView, stringHelper.retrieve(resId))
    }

    /**
     * Climbs parents up to the activity's content frame, overwriting the match each time, so the
     * outermost CoordinatorLayout below that frame wins.
     */
    private fun findTopMostCoordinatorLayout(startFromView: View): View {
        var viewParent: Any? = startFromView

        var coordinatorLayout: CoordinatorLayout? = null

        while (viewParent is View) {
            if (viewParent is CoordinatorLayout) {
                coordinatorLayout = viewParent
            }

            if (viewParent is FrameLayout) {
                if (android.R.id.content == viewParent.id) {
                    // Stop climbing at the activity's content frame.
                    break
                }

                viewParent = viewParent.parent
            } else {
                viewParent = viewParent.parent
            }
        }

        // Falls back to the content frame, or to the starting view when the climb ran past the
        // View hierarchy.
        return coordinatorLayout
                ?: viewParent as? View
                ?: startFromView
    }
}
