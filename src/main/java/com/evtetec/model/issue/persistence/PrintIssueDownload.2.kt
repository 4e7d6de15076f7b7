package com.evtetec.model.issue.persistence

import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Single

private const val TABLE_NAME_PRINT_ISSUE_DOWNLOAD = "print_issue_download"

fun PrintIssueDownloadDao.contains(printIssueId: String): Single<Boolean> {
    return count(printIssueId).map { count -> count > 0 }
}

/**
 * Copies the stored row with only downloadState replaced, so every other column keeps its stored
 * value.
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
 * Queued and still-executing downloads both count as in progress.
 */
fun PrintIssueDownloadDao.downloadingPrintIssueIds(): Single<List<String>> {
    return downloadPrintIssueIds(DownloadState.QUEUED, DownloadState.INCOMPLETE_EXECUTING)
}
