/*
 * Room database holding the download and entity reference tables, with type converters for
 * DownloadState and the reference type, and accessors for the two DAOs.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Database
import androidx.room.TypeConverters
import com.evtetec.persistence.RoomPersistence

@Database(
    entities = [
        PrintIssueDownload::class,
        PrintIssueDownloadEntityReference::class
    ],
    version = 1
)
@TypeConverters(
    value = [
        DownloadStateTypeConverter::class,
        PrintIssueDownloadEntityReferenceTypeConverter::class
    ]
)
abstract class PrintIssueDownloadDatabase : RoomPersistence() {

    abstract fun printIssueDownloadDao(): PrintIssueDownloadDao

    abstract fun printIssueDownloadEntityReferenceDao(): PrintIssueDownloadEntityReferenceDao
}
