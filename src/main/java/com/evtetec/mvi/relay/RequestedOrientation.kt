package com.evtetec.mvi.relay

import com.evtetec.mvi.SystemEvent

/**
 * A wrapper for a requested screen orientation.
 */
data class RequestedOrientation(val orientation: Int, val isActivityDestroyed: Boolean) : SystemEvent
