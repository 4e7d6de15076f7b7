/*
 * A partial row that lets the DAO's update change only access_time, matched on id and type.
 */
package com.evtetec.model.accesshistory

import androidx.room.ColumnInfo

data class AccessHistoryUpdate(
    @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "type") val type: String,
    @ColumnInfo(name = "access_time") val accessTime: Long
)
