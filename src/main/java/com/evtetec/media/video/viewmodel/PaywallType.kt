package com.evtetec.media.video.viewmodel

/**
 * The type of paywall to display.
 */
internal enum class PaywallType {
    ROADBLOCK, // Display a roadblock.
    GENERIC // Do not display a roadblock.
}
