/*
 * Contract for a per-fragment component that exposes the fragment, its arguments Bundle, its child
 * FragmentManager and its SavedStateRegistry.
 */
package com.evtetec.dependencyinjection

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry

interface FragmentSubcomponent<T : Fragment> {
    fun fragment(): Fragment
    fun arguments(): Bundle
    fun childFragmentManager(): FragmentManager
    fun savedStateRegistry(): SavedStateRegistry
}
