/*
 * Models task progress as a closed set of variants, each reporting a position, a total, a
 * completed flag, a creation time in epoch milliseconds and a completion fraction. Every variant
 * except Completed defaults its completed flag to the position having reached the total.
 */
package com.evtetec.model.core

/**
 * Represents a model for progress.
 *
 */
sealed class Progress {
    abstract val position: Number
    abstract val total: Number
    abstract val completed: Boolean
    abstract val postedTime: Long
    abstract val completedPercentage: Double

    data class Percent(
        override val position: Double,
        override val total: Double = 1.0,
        override val completed: Boolean = position >= total,
        override val postedTime: Long = System.currentTimeMillis()
    ) : Progress() {
        /**
         * Returns the position as it is and ignores total, so Percent(0.5) yields 0.5.
         */
        override val completedPercentage: Double
            get() = position
    }

    data class Time(
        override val position: Long,
        override val total: Long,
        override val completed: Boolean = position >= total,
        override val postedTime: Long = System.currentTimeMillis()
    ) : Progress() {
        override val completedPercentage: Double
            get() = when {
                completed -> 1.0
                // Time(30, 120) gives 30 / 120 = 0.25. A position or total that is not positive
                // gives 0.0 unless the progress is completed.
                position > 0 && total > 0 -> (position.toDouble() / total)
                else -> 0.0
            }
    }

    data class Fixed(
        override val position: NestedInt,
        override val total: Int,
        override val completed: Boolean = position.value >= total,
        override val postedTime: Long = System.currentTimeMillis()
    ): Progress() {

        constructor(
            primaryPosition: Int,
            total: Int,
            completed: Boolean = primaryPosition >= total,
            postedTime: Long = System.currentTimeMillis()
        ) : this(NestedInt(primaryPosition), total, completed, postedTime)

        /**
         * The pair's first value becomes the primary position and its second the nested one, and
         * completion is judged on the first only.
         */
        constructor(
            position: Pair<Int, Int>,
            total: Int,
            completed: Boolean = position.first >= total,
            postedTime: Long = System.currentTimeMillis()
        ) : this(NestedInt(position.first, NestedInt(position.second)), total, completed, postedTime)

        val primaryPosition: Int = position.value
        val secondaryPosition: Int? = position.nestedValue?.value

        init {
            // Both secondary constructors delegate to the primary one, so a zero primary position
            // throws IllegalArgumentException whichever constructor is used.
            require(position.value != 0) { "Primary position of 0 is not allowed." }
        }

        override val completedPercentage: Double
            get() = when {
                completed -> 1.0
                // Only the primary position counts, so Fixed(3 to 1, 4) gives 3 / 4 = 0.75.
                position.value > 0 && total > 0 -> (position.value.toDouble() / total)
                else -> 0.0
            }
    }

    data class Completed(
        override val completed: Boolean,
        override val postedTime: Long = System.currentTimeMillis()
    ) : Progress() {
        override val total: Int = Int.MAX_VALUE
        /**
         * The position equals the total (Int.MAX_VALUE) when completed and is 1 otherwise.
         */
        override val position: Int = if (completed) {
            total
        } else {
            1
        }
        override val completedPercentage: Double = if (completed) {
            1.0
        } else {
            0.0
        }
    }
}
