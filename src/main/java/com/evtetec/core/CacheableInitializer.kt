package com.evtetec.core

import io.reactivex.Completable

/**
 * A utility class which caches a [Completable] allowing it to be initialized multiple times. If the cached
 * [Completable] fails, the error is swallowed and this will be initialized again.
 *
 * @param createInitializer A lambda returning a [Completable].
 */
class CacheableInitializer(
        private val createInitializer: () -> Completable
) {

    private var cachedInitializer = createCachedInitializer()

    private fun createCachedInitializer() =
            createInitializer()
                    .onErrorComplete {
                        // After a failure, a fresh cache is swapped in for later initialize()
                        // calls; current subscribers see completion, not the error.
                        reset()
                        true
                    }
                    .cache()

    /**
     * Initializes the cached [Completable] while returning the reference to the cached [Completable] to the caller.
     */
    fun initialize(): Completable {
        // defer reads the field on each subscription, so reset takes effect.
        return Completable.defer {
            cachedInitializer
        }
    }

    /**
     * Resets the cached [Completable].
     */
    fun reset() {
        cachedInitializer = createCachedInitializer()
    }
}
