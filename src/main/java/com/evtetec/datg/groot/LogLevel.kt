/*
 * Log levels are single-bit masks that can be combined with or, so one value can stand for several
 * levels. Only the four single-bit levels from debug to error have a readable name.
 */
package com.evtetec.datg.groot

data class LogLevel internal constructor(val bitmask: Int) {

    /**
     * Performs a bitwise OR operation and returns the result as a new [LogLevel] instance.
     */
    @SuppressWarnings("ComplexMethod")
    infix fun or(other: LogLevel) = LogLevel(bitmask or other.bitmask)

    /**
     * Unnamed masks print in binary padded to 31 digits. For example, DEBUG or ERROR (bitmask 9)
     * prints as LogLevel(0…01001). TELEMETRY also prints this way.
     */
    override fun toString() = if (description == UNKNOWN_LEVEL) {
        "LogLevel(${Integer.toBinaryString(bitmask).padStart(Int.SIZE_BITS - 1, '0')})"
    } else {
        "LogLevel($description)"
    }

    val description: String
        get() {
            // Compares the whole mask, so any value with more than one bit set is unknown.
            return when (bitmask) {
                DEBUG_BITMASK -> "debug"
                INFO_BITMASK -> "informative"
                WARNING_BITMASK -> "warning"
                ERROR_BITMASK -> "error"
                else -> UNKNOWN_LEVEL
            }
        }

    companion object {
        private const val UNKNOWN_LEVEL = "unknown"

        /**
         * Each level takes its own bit, so combined levels never overlap.
         */
        private const val DEBUG_BITMASK = 1 shl 0
        private const val INFO_BITMASK = 1 shl 1
        private const val WARNING_BITMASK = 1 shl 2
        private const val ERROR_BITMASK = 1 shl 3
        private const val TELEMETRY_BITMASK = 1 shl 4

        // Abstract log level types
        val DEBUG = LogLevel(DEBUG_BITMASK)
        val INFO = LogLevel(INFO_BITMASK)
        val WARNING = LogLevel(WARNING_BITMASK)
        val ERROR = LogLevel(ERROR_BITMASK)
        val TELEMETRY = LogLevel(TELEMETRY_BITMASK)
    }
}
