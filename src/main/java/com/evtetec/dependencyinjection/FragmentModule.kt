/*
 * Provides the fragment held by the module and values read from it, implementing the
 * FragmentSubcomponent accessors with the same methods.
 */
package com.evtetec.dependencyinjection

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.savedstate.SavedStateRegistry
import dagger.Module
import dagger.Provides

@Module
abstract class FragmentModule<T : Fragment>(private val fragment: T) : FragmentSubcomponent<T> {

    @Provides
    override fun fragment(): Fragment {
        return fragment
    }

    @Provides
    override fun arguments(): Bundle {
        // Fragments created without arguments yield the shared Bundle.EMPTY instead of null, so
        // callers should only read from it.
        return fragment.arguments ?: Bundle.EMPTY
    }

    @Provides
    override fun childFragmentManager(): FragmentManager {
        return fragment.childFragmentManager
    }

    @Provides
    override fun savedStateRegistry(): SavedStateRegistry {
        return fragment.savedStateRegistry
    }
}
