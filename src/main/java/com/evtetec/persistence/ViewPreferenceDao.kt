/*
 * Reads and writes ViewPreference rows grouped by a context key and a type, combining queries that
 * Room generates with default methods. Each replace method first deletes every row for a context
 * and type, then inserts the new rows. These two synchronous steps are wrapped in an RxJava
 * Single, which reports the new row IDs or the exception thrown. The other deletes and the lookup
 * return a Completable or a Maybe.
 */
package com.evtetec.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.evtetec.model.core.ViewPreference
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Dao for ViewPreferences.
 */

@Dao
interface ViewPreferenceDao : BaseDao<ViewPreference> {
    /**
     * This synchronous delete runs first in both replace helpers, before their insert.
     */
    @Query("DELETE FROM viewpreference WHERE context_key = :contextKey AND type = :type")
    fun deleteSync(contextKey: String, type: ViewPreference.Type)

    /**
     * With REPLACE, a row that conflicts on a unique or primary key is removed and the new row is
     * inserted; the returned row IDs follow the collection's order.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCollectionSync(entities: Collection<ViewPreference>): List<Long>

    @Query("DELETE FROM viewpreference WHERE context_key = :contextKey AND type = :type AND key = :key AND value = :value")
    fun delete(contextKey: String, type: ViewPreference.Type, key: String, value: String): Completable

    @Query("DELETE FROM viewpreference WHERE context_key = :contextKey AND type = :type")
    fun delete(contextKey: String, type: ViewPreference.Type): Completable

    @Query("DELETE FROM viewpreference")
    fun deleteAll(): Completable

    /**
     * The parameter is on the left of LIKE, so each stored context_key acts as a pattern matched
     * against the given key; a stored key containing % or _ can match many keys.
     */
    @Query("SELECT * FROM viewpreference WHERE :contextKey LIKE context_key AND type = :type")
    fun find(contextKey: String, type: ViewPreference.Type): Maybe<List<ViewPreference>>

    /**
     * Single.create does nothing until someone subscribes, and the work then runs on whatever
     * scheduler the subscriber uses.
     */
    fun replaceAllForContextAndType(contextKey: String, type: ViewPreference.Type, key: String, value: String): Single<Long> =
        Single.create { emitter ->
            try {
                val rowID = replaceAllForContextAndTypeSync(contextKey, type, key, value)
                // The isDisposed check stops delivery to a subscriber that has already cancelled,
                // but by then the rows have already been written.
                if (!emitter.isDisposed) emitter.onSuccess(rowID)
            } catch (e: Exception) {
                // An exception from either the delete or the insert reaches the subscriber instead
                // of being thrown.
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }

    fun replaceAllForContextAndType(contextKey: String, type: ViewPreference.Type, keyValuePreferences: Map<String, String>): Single<List<Long>> =
        Single.create { emitter ->
            try {
                val rowIDs = replaceAllForContextAndTypeSync(contextKey, type, keyValuePreferences)
                if (!emitter.isDisposed) emitter.onSuccess(rowIDs)
            } catch (e: Exception) {
                if (!emitter.isDisposed) emitter.onError(e)
            }
        }

    private fun replaceAllForContextAndTypeSync(contextKey: String, type: ViewPreference.Type, key: String, value: String): Long {
        // The delete removes every key for this context and type, so only the new pair remains.
        deleteSync(contextKey, type)
        return insertSync(ViewPreference(contextKey = contextKey, type = type, key = key, value = value))
    }

    private fun replaceAllForContextAndTypeSync(contextKey: String, type: ViewPreference.Type, keyValuePreferences: Map<String, String>): List<Long> {
        deleteSync(contextKey, type)
        // An empty map inserts nothing, so the call only clears that context and type and returns
        // an empty list.
        val viewPreferences = keyValuePreferences.map { (key, value) -> ViewPreference(contextKey = contextKey, type = type, key = key, value = value) }
        return insertCollectionSync(viewPreferences)
    }
}
