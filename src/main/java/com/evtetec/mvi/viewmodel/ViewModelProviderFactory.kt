/*
 * Creates view models from a map of each class to its constructor lambda.
 */
package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelProviderFactory(
    private val map: Map<Class<out ViewModel>, () -> ViewModel>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Lookup uses the exact requested class, so a subclass or any unregistered class throws
        // IllegalArgumentException instead of getting a model.
        map[modelClass]?.let { provider ->
            return provider().let { modelClass.cast(it) }
        } ?: throw IllegalArgumentException("Unsupported ViewModel type: $modelClass")
    }
}
