package com.evtetec.datg.groot

import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.locks.Lock

/**
 * Configuration passed to [Logger] that specifies the way logging should occur. This includes a
 * list of all [Writer], [Formatter] types and [ExecutionMethod].
 */
class LoggerConfiguration(formatters: Map<LogLevel, List<Formatter>>, writers: Map<LogLevel, List<Writer>>, val executionMethod: ExecutionMethod) {

    /**
     * Formatters that should be called for given log levels.
     */
    val formatters: Map<LogLevel, List<Formatter>>

    /**
     * Writers that should be called for given log levels.
     */
    val writers: Map<LogLevel, List<Writer>>

    init {
        // Example: {INFO or ERROR: [w1], ERROR: [w2]} becomes {INFO: [w1], ERROR: [w1, w2]}. An
        // item listed under two keys that share a bit appears twice in that list and is called
        // twice.
        this.formatters = restructureMapValuesPerBitBasedLogLevel(formatters)
        this.writers = restructureMapValuesPerBitBasedLogLevel(writers)
    }

    // Regroups the values under single-bit log levels, one per bit of a combined level.
    private fun <T> restructureMapValuesPerBitBasedLogLevel(values: Map<LogLevel, List<T>>): Map<LogLevel, List<T>> =
        (0..30)
            .map { bitPosition -> 1 shl bitPosition }
            .map { mask ->
                values.filterKeys { key -> key.bitmask and mask > 0 }
                    .values
                    .flatten()
                    .let { list ->
                        if (list.any()) {
                            // Only bits 0..30 are scanned, so the sign bit never forms a key.
                            LogLevel(mask) to list
                        } else {
                            // Bits with no entries get no key at all, which makes Logger's
                            // containsKey check fail for them.
                            null
                        }
                    }
            }
            .filterNotNull()
            .toMap()

    /**
     * Defines how logging functions are executed.
     */
    interface ExecutionMethod {
        /**
         * Executes a specific block function.
         */
        fun execute(function: () -> Unit)
    }

    /**
     * Uses a lock to ensure serial execution of logging tasks. No tasks will timeout. If exceptions
     * are thrown during the execution of [ExecutionMethod.execute] an error message will be printed
     * to stdout.
     */
    class SynchronousExecution(private val lock: Lock) : ExecutionMethod {

        override fun execute(function: () -> Unit) {
            // Locking happens before try, so unlock in finally runs only after the lock was
            // acquired.
            lock.lock()
            try {
                function.invoke()
            } catch (error: Throwable) {
                // Catching Throwable keeps any logging failure, including Errors, from reaching
                // the caller.
                println("Error on synchronous log call: $error message: ${error.message}")
            } finally {
                lock.unlock()
            }
        }
    }

    /**
     * Uses a [DispatchQueue] to ensure asynchronous execution of all logging tasks. No tasks will timeout.
     * If exceptions are encountered during the execution of this method an error message will be printed
     * to stdout.
     */
    class AsynchronousExecution(private val queue: DispatchQueue) : ExecutionMethod {

        override fun execute(function: () -> Unit) {
            // Failures go to onError instead of the caller; the subscription is not kept, so
            // queued work cannot be cancelled here.
            queue.async(function).subscribe(Action {}, Consumer { e ->
                onError(e)
            })
        }

        private fun onError(throwable: Throwable) {
            println("Error on asynchronous log call: $throwable message: ${throwable.message}")
        }
    }
}
