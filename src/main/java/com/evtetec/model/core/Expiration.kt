/*
 * Models an expiry as either already expired or a concrete date, ordering Expired before every
 * Date and dates chronologically.
 */
package com.evtetec.model.core

sealed class Expiration : Comparable<Expiration> {
    /**
     * Expired is before any date; a Date is before only when strictly earlier, so equal dates give
     * false.
     */
    fun before(date: java.util.Date): Boolean {
        return when (this) {
            is Date -> this.date.before(date)
            is Expired -> true
        }
    }

    override operator fun compareTo(other: Expiration): Int {
        return when (this) {
            is Expired -> when (other) {
                is Expired -> 0
                is Date -> -1
            }
            is Date -> when (other) {
                is Expired -> 1
                is Date -> date.compareTo(other.date)
            }
        }
    }

    object Expired : Expiration()

    data class Date(val date: java.util.Date) : Expiration()
}
