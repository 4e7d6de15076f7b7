/*
 * Orders visibility levels from hidden to fully visible, and comparisons rely on declaration
 * order.
 */
package com.evtetec.pinwheel.v2.visibilityevents

internal enum class VisibilityState {
    INVISIBLE,
    VISIBLE_BELOW_50_PERCENT,
    VISIBLE_ABOVE_50_PERCENT,
    VISIBLE_FULL;

    /**
     * Strict comparison, so equal states return false.
     */
    fun isGreaterThan(other: VisibilityState): Boolean =
            ordinal > other.ordinal

}
