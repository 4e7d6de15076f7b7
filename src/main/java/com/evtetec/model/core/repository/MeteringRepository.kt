/*
 * Emits the remaining count as a Single and records consumption for an id as a Completable.
 */
package com.evtetec.model.core.repository

import io.reactivex.Completable
import io.reactivex.Single

interface MeteringRepository {
    fun remaining(): Single<Int>
    fun consume(id: String): Completable
}
