/*
 * Room entity that tracks one download per print issue, with DAO extensions for existence checks,
 * state updates and id lists filtered by state.
 */
package com.evtetec.model.issue.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Calendar
import java.util.UUID

/**
 * One row per print issue, keyed by its id; createdTimestamp defaults to the wall-clock
 * milliseconds when the object is built, not when it is inserted.
 */
@Entity(tableName = TABLE_NAME_PRINT_ISSUE_DOWNLOAD)
data class PrintIssueDownload(
        @PrimaryKey
        @ColumnInfo(name = "print_issue_id")
        val printIssueId: String,

        val workId: UUID,

        val downloadState: DownloadState,

        val createdTimestamp: Long = Calendar.getInstance().timeInMillis
)

internal const val TABLE_NAME_PRINT_ISSUE_DOWNLOAD = "print_issue_download"

fun PrintIssueDownloadDao.contains(printIssueId: String): Single<Boolean> {
    return count(printIssueId).map { count -> count > 0 }
}

/**
 * Reads the row, copies it with the new state and writes it back with update; when no row exists,
 * find completes empty and flatMapSingle turns that into a NoSuchElementException error.
 */
fun PrintIssueDownloadDao.updateDownloadState(printIssueId: String, downloadState: DownloadState): Completable {
    return find(printIssueId)
        .map { it.copy(downloadState = downloadState) }
        .flatMapSingle { update(it) }
        .ignoreElement()
}

fun PrintIssueDownloadDao.downloadCompletePrintIssueIds(): Single<List<String>> {
    return downloadPrintIssueIds(DownloadState.COMPLETE_SUCCESS)
}

/**
 * Treats both queued and running downloads as in progress.
 */
fun PrintIssueDownloadDao.downloadingPrintIssueIds(): Single<List<String>> {
    return downloadPrintIssueIds(DownloadState.QUEUED, DownloadState.INCOMPLETE_EXECUTING)
}
