/*
 * Exposes read-only LiveData for a progress flag and a pending navigation target. searchBarcode
 * shows progress for one second. doneNavigating clears the navigation value after an observer has
 * acted on it.
 */
package com.valroto.foxfast.universal.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QRPinCodeViewModel : ViewModel() {
    private val _progressState = MutableLiveData<Boolean>()
    val progressState: LiveData<Boolean>
        get() = _progressState

    private val _navigation = MutableLiveData<NavDirections?>()
    val navigation: LiveData<NavDirections?>
        get() = _navigation

    init {
        // Starts as false so observers get a defined value before any search.
        _progressState.value = false
    }

    fun searchBarcode(barcode: String) {
        // Setting value directly requires this method to be called on the main thread.
        _progressState.value = true
        // viewModelScope runs on the main dispatcher, so setting value after the delay is allowed.
        viewModelScope.launch {
            delay(1000)
            _progressState.value = false
        }
    }

    fun doneNavigating() {
        _navigation.value = null
    }
}
