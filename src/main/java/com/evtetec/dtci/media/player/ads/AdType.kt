package com.evtetec.dtci.media.player.ads

/**
 * This enumerates different types of Advertisements
 */
enum class AdType(val value: String) {
    /**
     * Each value is a label unlike the constant name, e.g. "LinearAd".
     */
    LINEAR_AD("LinearAd"),
    NON_LINEAR_AD("NonLinearAd"),
    VPAID_AD("VpaidAd"),
    /**
     * Represents an unknown type
     */
    UNKNOWN("Unknown Type")
}
