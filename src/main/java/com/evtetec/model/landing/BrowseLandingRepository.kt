package com.evtetec.model.landing

import io.reactivex.Single

/**
 * Takes no arguments, so callers cannot choose which landing is fetched.
 */
interface BrowseLandingRepository {
    /**
     * Emits the browse landing object.
     *
     * @returns a [Single] for the landing object
     */
    fun browseLanding(): Single<BrowseLanding>
}
