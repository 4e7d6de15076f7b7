package com.evtetec.datg.groot.telemetry

/**
 * StopWatch
 *
 * Class used to track timespans that can be paused and resumed.
 */
class StopWatch {

    private var isRunning: Boolean = false
    private var startTime: Long = 0L
    private var stopTime: Long = 0L

    /**
     * Resets (restarts) the timer from 0
     */
    fun reset() {
        startTime = 0L
        stopTime = 0L
        isRunning = false
    }

    /**
     * Resumes the timer if paused and saves the time so there are no gaps
     */
    fun start() {
        // Backdates startTime by the time already counted, so elapsed resumes without a gap. For
        // example, after 5000 ms counted, starting at T sets startTime to T - 5000.
        startTime = System.currentTimeMillis() - stopTime
        isRunning = true
    }

    /**
     * Pauses/Stops the timer
     */
    fun stop() {
        isRunning = false
        // A stop before any start leaves stopTime at 0.
        if (startTime > 0) {
            stopTime = System.currentTimeMillis() - startTime
        }
    }

    /**
     * Returns the currently elapsed time in seconds. Whether paused or not.
     */
    fun getElapsedSeconds(): Int {
        // Integer division truncates, so 90500 ms gives 90. Values too large for Int are clamped
        // below.
        val seconds = getElapsedMillis() / 1000

        return when {
            seconds > Int.MAX_VALUE -> Int.MAX_VALUE
            else -> seconds.toInt()
        }
    }

    /**
     * Returns the currently elapsed time in milliseconds. Whether paused or not.
     */
    fun getElapsedMillis(): Long {
        return when {
            startTime > 0 -> when {
                isRunning -> System.currentTimeMillis() - startTime
                else -> stopTime
            }
            else -> 0L
        }
    }
}
