/*
 * A Room database with a single access history table that exposes its DAO, at schema version 1
 * with no schema export.
 */
package com.evtetec.model.accesshistory.persistence

import androidx.room.Database
import com.evtetec.model.accesshistory.AccessHistory
import com.evtetec.persistence.RoomPersistence

@Database(
    entities = [AccessHistory::class],
    version = 1,
    exportSchema = false
)
abstract class AccessHistoryDatabase : RoomPersistence() {
    abstract fun accessHistoryDao(): AccessHistoryDao
}
