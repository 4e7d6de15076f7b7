/*
 * A Room row recording when an item was created and last accessed, keyed by id and type together.
 */
package com.evtetec.model.accesshistory

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = TABLE_NAME_ACCESS_HISTORY,
    primaryKeys = ["id", "type"]
)
data class AccessHistory(
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "created_time") val createdTime: Long,
    @ColumnInfo(name = "access_time") val accessTime: Long = createdTime
)
