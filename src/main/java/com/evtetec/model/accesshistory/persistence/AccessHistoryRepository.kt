package com.evtetec.model.accesshistory.persistence

import com.evtetec.model.accesshistory.AccessHistory
import com.evtetec.model.accesshistory.AccessHistoryModelTypeIdentifier
import io.reactivex.Completable
import io.reactivex.Single

/**
 * T supplies the type column value, scoping each call to one model type's rows.
 */
interface AccessHistoryRepository<T: AccessHistoryModelTypeIdentifier> {

    fun findAll(typeIdentifier: T): Single<List<AccessHistory>>

    /**
     * Deletes by id within that type only.
     */
    fun delete(id: String, typeIdentifier: T): Completable

    /**
     * Finds IDs of items that were accessed before a certain time
     *
     * @param time All items used before this time (in millis) will be found.
     * @return Single list of ids that are before [time].
     */
    fun findIdsAccessedBefore(time: Long, typeIdentifier: T): Single<List<String>>
}
