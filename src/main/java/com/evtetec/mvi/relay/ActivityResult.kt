package com.evtetec.mvi.relay

import android.content.Intent

import com.evtetec.mvi.SystemEvent

/**
 * An event-wrapper class for Android Activity results.
 */
data class ActivityResult(
    val requestCode: Int,
    val resultCode: Int,
    val data: Intent?
) : SystemEvent
