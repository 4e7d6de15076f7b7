package com.evtetec.persistence

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Base DAO with reactive database operations.
 */
@Dao
interface BaseDao<in T> {
    /**
     * REPLACE deletes any row whose key conflicts and inserts the new one, so inserts yield a row
     * id instead of failing. Updates with REPLACE likewise replace rows on a unique-constraint
     * clash; their Int is the number of rows changed, zero when no primary key matched.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: T): Single<Long>

    /**
     * Insert an object in the database synchronously.
     * @param entity the object to be inserted.
     * @return The SQLite row id
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSync(entity: T): Long

    /**
     * Insert a collection of objects in the database.
     * @param entities the objects to be inserted.
     * @return The SQLite row ids
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertCollection(entities: Collection<T>): Single<List<Long>>

    /**
     * Update an object from the database.
     * @param entity the object to be updated
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: T): Single<Int>

    /**
     * Update objects from the database.
     * @param entities the objects to be updated
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entities: List<T>): Single<Int>

    /**
     * Delete an object from the database
     * @param entity the object to be deleted
     */
    @Delete
    fun delete(entity: T): Completable

    /**
     * Delete objects from the database
     * @param entities the objects to be deleted
     */
    @Delete
    fun delete(entities: List<T>): Completable
}
