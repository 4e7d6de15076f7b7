package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Creates nothing: a model missing from the store is an error.
 */
class ReadOnlyViewModelProviderFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        throw IllegalStateException("No ${modelClass.name} in the ViewModelStore")
}
