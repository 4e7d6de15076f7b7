/*
 * Collects one provider lambda per view model class and builds a factory from them.
 */
package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactoryBuilder {

    private val map = mutableMapOf<Class<out ViewModel>, () -> ViewModel>()

    inline fun <reified T : ViewModel> add(noinline provider: () -> T): ViewModelProviderFactoryBuilder {
        return add(T::class.java, provider)
    }

    fun <T : ViewModel> add(
        clazz: Class<T>,
        provider: () -> T
    ): ViewModelProviderFactoryBuilder {
        // Adding the same class twice throws, so each class maps to exactly one provider.
        if (map.containsKey(clazz)) throw IllegalArgumentException("ViewModel provider already exists for ${clazz.canonicalName}")
        map[clazz] = provider
        return this
    }

    fun build(): ViewModelProvider.Factory {
        // The factory gets a copy, so adds made after build leave earlier factories unchanged.
        return ViewModelProviderFactory(map.toMap())
    }
}
