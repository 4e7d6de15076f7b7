/*
 * Reports system power-saving mode through a lazily fetched PowerManager, returning false when
 * that service is unavailable.
 */
package com.evtetec

import android.app.Application
import android.os.PowerManager
import androidx.core.content.ContextCompat

class PowerService(val application: Application) {
    private val powerManager: PowerManager? by lazy {
        ContextCompat.getSystemService(application,PowerManager::class.java)
    }

    fun powerSaveMode() = powerManager?.isPowerSaveMode ?: false
}
