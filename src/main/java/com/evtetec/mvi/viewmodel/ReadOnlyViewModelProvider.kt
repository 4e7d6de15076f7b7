/*
 * A ViewModelProvider over the given store, built with ReadOnlyViewModelProviderFactory.
 */
package com.evtetec.mvi.viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ReadOnlyViewModelProvider(store: ViewModelStore) :
    ViewModelProvider(store, ReadOnlyViewModelProviderFactory())
