/*
 * A toolbar variant of MviFragment that starts the MVI cycle only when the options menu is first
 * created. onCreateView only inflates layoutId. onViewCreated installs the toolbar as the host's
 * action bar and clears the initialized flag. onCreateOptionsMenu then starts the cycle once for
 * each view.
 */
package com.evtetec.mvi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.android.R
import com.evtetec.mvi.relay.UpNavigationPressed

abstract class MviToolbarFragment<D : AndroidMviCycleHostDependencies<*, *>> : MviFragment<D>() {

    abstract val toolbarId: Int
    open val menuId: Int = 0

    /**
     * Records whether initializeCycle has run for the current view; it is cleared per view so a
     * rebuilt view starts its own cycle.
     */
    private var initialized: Boolean = false

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opting into the options menu makes onCreateOptionsMenu run, and that call is what starts
        // the cycle.
        setHasOptionsMenu(true)
    }

    /**
     * Unlike the base class, this neither applies theme nor starts the cycle.
     */
    override fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialized = false
        setUpToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        if (menuId != 0) {
            menuInflater.inflate(menuId, menu)
        }
        // The menu can be created again when invalidated; the flag stops a second initializeCycle
        // on the same view, and the null check skips calls made before a view exists.
        if (view != null && !initialized) {
            initializeCycle(view!!)
            initialized = true
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            relay(UpNavigationPressed)
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    private fun setUpToolbar() {
        (activity as? AppCompatActivity)?.apply {
            val toolbar = view?.findViewById<Toolbar>(toolbarId)
            toolbar?.setNavigationContentDescription(getString(R.string.navigate_up_label))
            setSupportActionBar(toolbar)
        }
    }
}
