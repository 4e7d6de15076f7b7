/*
 * Builds a factory that knows only the one view model class taken from the type argument. Asking
 * it for any other class makes create throw.
 */
@file:JvmName("ViewModelProviderFactoryBuilderKt")

package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified T : ViewModel> createMonoTypedViewModelFactory(noinline provider: () -> T): ViewModelProvider.Factory {
    return ViewModelProviderFactoryBuilder()
        .add(T::class.java, provider)
        .build()
}
