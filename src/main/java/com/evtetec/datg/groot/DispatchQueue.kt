package com.evtetec.datg.groot

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors

/**
 * A named queue for executing tasks concurrently or synchronously.
 *
 * @param name The name for the queue
 * @param concurrencyMode A definition of whether or not the queue executions are done concurrently
 */
class DispatchQueue(val name: String, val concurrencyMode: ConcurrencyMode) {

    enum class ConcurrencyMode {
        SYNCHRONIZED,
        CONCURRENT
    }

    // Create a scheduler for synchronous execution
    private val queueScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    // Create a scheduler for concurrent execution
    private val concurrentScheduler = Schedulers.from(Executors.newCachedThreadPool())

    /**
     * Nothing runs until the returned Completable is subscribed. Each subscription runs the
     * function again.
     */
    fun async(function: () -> Unit): Completable {
        return when (concurrencyMode) {
            // The single-thread executor runs SYNCHRONIZED tasks one at a time, in the order they
            // are subscribed.
            ConcurrencyMode.SYNCHRONIZED -> runSynchronized(function).subscribeOn(queueScheduler)
            ConcurrencyMode.CONCURRENT -> runAsync(function).subscribeOn(concurrentScheduler)
        }
    }

    private fun runAsync(function: () -> Unit): Completable = Completable.fromAction(function)

    /**
     * The lock covers only building the Completable, not running it. Ordering comes from
     * queueScheduler.
     */
    private fun runSynchronized(function: () -> Unit): Completable = synchronized(this) {
        runAsync(function)
    }

    override fun toString() = "DispatchQueue($name, $concurrencyMode)"
}
