/*
 * Looks up view models owned by a fragment found through a FragmentManager. Subclasses decide how
 * an identifier selects a fragment. The fragment's ViewModelStore is then wrapped in a
 * ReadOnlyViewModelProvider, which is reused for later calls on the same store.
 */
package com.evtetec.mvi.viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel

sealed class ChildFragmentViewModelProvider<T> protected constructor(
    protected val fragmentManager: FragmentManager
) {
    // Providers cached by the hash code of the fragment's view model store
    private val providerCache = mutableMapOf<Int, ReadOnlyViewModelProvider>()

    private fun viewModelProvider(identifier: T): ReadOnlyViewModelProvider? {
        findFragment(identifier)?.viewModelStore?.let { store ->
            val key = store.hashCode()
            return providerCache[key]
                ?: ReadOnlyViewModelProvider(store).also { providerCache[key] = it }
        }
        // No matching fragment gives null rather than an exception.
        return null
    }

    fun <TModel : ViewModel> get(
        identifier: T,
        clazz: Class<TModel>
    ): TModel? {
        return viewModelProvider(identifier)?.get(clazz)
    }

    inline fun <reified TModel : ViewModel> get(identifier: T): TModel? {
        // The class token comes from the type argument, so get<SomeModel>(id) behaves like get(id,
        // SomeModel::class.java).
        return get(identifier, TModel::class.java)
    }


    protected abstract fun findFragment(identifier: T): Fragment?
}
