/*
 * Gives an MVI activity a support toolbar and an options menu. onCreateInternal sets the layout,
 * installs the toolbar found by toolbarId as the action bar, and then starts the cycle. Menu
 * creation and the home button become relayed events, and back presses can be dropped.
 * prepareOptionsMenu and disableBackButton are mutable hooks, read on each menu preparation and
 * each back press.
 */
package com.evtetec.mvi

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.android.R
import com.evtetec.mvi.relay.OnMenuFinishLoad
import com.evtetec.mvi.relay.UpNavigationPressed

@Suppress("TooManyFunctions")
abstract class MviToolbarActivity<D : AndroidMviCycleHostDependencies<*, *>> : MviActivity<D>() {
    abstract val toolbarId: Int
    abstract val menuId: Int

    var disableBackButton: Boolean = false
    var prepareOptionsMenu: (menuInflater: MenuInflater, menu: Menu?) -> Unit = { _, _ -> }

    final override fun onCreateInternal() {
        setContentView(layoutId)

        val toolbar = findViewById<Toolbar>(toolbarId)
        // If toolbarId is not in the layout, the label is skipped and null is passed to
        // setSupportActionBar.
        toolbar?.setNavigationContentDescription(getString(R.string.navigate_up_label))
        setSupportActionBar(toolbar)

        initializeCycle()
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        prepareOptionsMenu(menuInflater, menu)
        // Returning true keeps the menu shown whatever the hook did.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            relay(UpNavigationPressed)
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    final override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        // A menuId of 0 skips inflation, yet OnMenuFinishLoad is still relayed so the cycle learns
        // that menu setup ended.
        if (menuId != 0) {
            menuInflater.inflate(menuId, menu)
        }

        relay(OnMenuFinishLoad)
        return true
    }

    override fun onBackPressed() {
        // While the flag is true, back presses never reach the default handling.
        if (!disableBackButton) {
            super.onBackPressed()
        }
    }
}
