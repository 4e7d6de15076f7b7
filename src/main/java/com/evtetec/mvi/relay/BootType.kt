package com.evtetec.mvi.relay

/**
 * Bootstrap types to provide more context info on startup.
 */
enum class BootType {
    /**
     * COLD before any background, WARM when an Activity is created afterwards, otherwise HOT.
     */
    COLD,
    WARM,
    HOT
}
