/*
 * Wraps a ProblemDetails as a problem event whose message, throwable, equality, hash and text all
 * come from those details.
 */
package com.evtetec.telx.event

import com.evtetec.telx.TelxProblemEvent

sealed class Problem private constructor(private val details: ProblemDetails) : TelxProblemEvent {
    override val message: String
        get() = details.message

    override val throwable: Throwable
        get() = details.throwable

    override fun equals(other: Any?): Boolean {
        // Comparing exact runtime classes keeps different subclasses with equal details unequal.
        if (other == null || other.javaClass != this.javaClass) {
            return false
        }

        return this.details == this.javaClass.cast(other)?.details
    }

    override fun hashCode(): Int {
        return details.hashCode()
    }

    override fun toString(): String {
        return details.toString()
    }
}
