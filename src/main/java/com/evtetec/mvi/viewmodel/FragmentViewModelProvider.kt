/*
 * Finds the fragment by testing each of the manager's current fragments with the predicate. The
 * first one it accepts wins, and if none matches the result is null.
 */
package com.evtetec.mvi.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentViewModelProvider<T>(
    fragmentManager: FragmentManager,
    private val predicate: (Fragment, T) -> Boolean
) : ChildFragmentViewModelProvider<T>(fragmentManager) {

    override fun findFragment(identifier: T): Fragment? {
        return fragmentManager.fragments.firstOrNull { predicate(it, identifier) }
    }
}
