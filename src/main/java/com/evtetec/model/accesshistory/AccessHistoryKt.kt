/*
 * Holds the table name shared by the access history entity and its DAO queries.
 */
@file:JvmName("AccessHistoryKt")

package com.evtetec.model.accesshistory

const val TABLE_NAME_ACCESS_HISTORY: String = "access_history"
