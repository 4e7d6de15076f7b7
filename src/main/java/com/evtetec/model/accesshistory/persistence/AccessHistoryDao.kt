/*
 * Room queries over the access history table, each filtered by the type column so that one table
 * holds several kinds of model; insert methods come from BaseDao, and results come back as RxJava
 * types.
 */
package com.evtetec.model.accesshistory.persistence

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import com.evtetec.model.accesshistory.AccessHistory
import com.evtetec.model.accesshistory.AccessHistoryUpdate
import com.evtetec.model.accesshistory.TABLE_NAME_ACCESS_HISTORY
import com.evtetec.persistence.BaseDao
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
abstract class AccessHistoryDao: BaseDao<AccessHistory> {

    @Query("SELECT * FROM $TABLE_NAME_ACCESS_HISTORY WHERE type = :type")
    abstract fun find(type: String): Single<List<AccessHistory>>

    @Query("""SELECT EXISTS(SELECT * 
        | FROM $TABLE_NAME_ACCESS_HISTORY 
        | WHERE
            | id=:id
        | AND 
            | type=:type)""".trimMargin())
    abstract fun exists(id: String, type: String): Single<Boolean>

    /**
     * Returns the whole matching row, not only its time; the Maybe completes empty when no row has
     * this id and type pair.
     */
    @Query(
        """SELECT *
        | FROM $TABLE_NAME_ACCESS_HISTORY 
        | WHERE
            | id=:id
        | AND 
            | type=:type""".trimMargin())
    abstract fun findAccessTime(id: String, type: String): Maybe<AccessHistory>

    /**
     * Returns at most amount ids, most recently accessed first; rows that share an access_time
     * come back in no set order.
     */
    @Query("SELECT id FROM $TABLE_NAME_ACCESS_HISTORY " +
        "WHERE type = :type " +
        "ORDER BY access_time DESC " +
        "LIMIT :amount")
    abstract fun findRecentlyUsed(type: String, amount: Int): Single<List<String>>

    /**
     * Matches the row on its primary key of id and type and writes only access_time; the Int is
     * the number of rows changed, which is 0 when no row exists.
     */
    @Update(entity = AccessHistory::class)
    abstract fun updateAccessTime(update: AccessHistoryUpdate): Single<Int>

    /**
     * True when the row's access_time is at or after time, because the bound is inclusive; also
     * false when no such row exists.
     */
    @Query(
        """SELECT EXISTS(
        | SELECT 
            | access_time 
        | FROM 
            | $TABLE_NAME_ACCESS_HISTORY
        | WHERE 
            | access_time>=:time
        | AND
            | id=:id
        | AND 
            | type=:type)""".trimMargin())
    abstract fun isAccessTimeAfter(time: Long, id: String, type: String): Single<Boolean>

    @Query("""DELETE 
        | FROM $TABLE_NAME_ACCESS_HISTORY 
        | WHERE 
            | id = :id 
        | AND type = :type""".trimMargin())
    abstract fun delete(id: String, type: String): Completable

    /**
     * The bound is inclusive, so a row accessed exactly at time is returned.
     */
    @Query(
        """SELECT id FROM $TABLE_NAME_ACCESS_HISTORY 
            | WHERE 
                | access_time <= :time 
            | AND 
                | type = :type""".trimMargin())
    abstract fun findIdsAccessedBefore(time: Long, type: String): Single<List<String>>
}
