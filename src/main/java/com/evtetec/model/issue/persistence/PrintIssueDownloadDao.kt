/*
 * Room DAO over the download table, with lookup, live observation, deletion, listing by state and
 * counting, all keyed by print issue id.
 */
package com.evtetec.model.issue.persistence

import androidx.room.Dao
import androidx.room.Query
import com.evtetec.model.core.DownloadState
import com.evtetec.persistence.BaseDao
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface PrintIssueDownloadDao : BaseDao<PrintIssueDownload> {

    /**
     * Completes empty when no row matches the id.
     */
    @Query("SELECT * FROM $TABLE_NAME_PRINT_ISSUE_DOWNLOAD WHERE print_issue_id=:printIssueId")
    fun find(printIssueId: String): Maybe<PrintIssueDownload>

    /**
     * Room re-runs this query whenever the download table changes, so subscribers see each state
     * written by updateDownloadState.
     */
    @Query("SELECT * FROM $TABLE_NAME_PRINT_ISSUE_DOWNLOAD WHERE print_issue_id=:printIssueId")
    fun observe(printIssueId: String): Observable<PrintIssueDownload>

    @Query("DELETE FROM $TABLE_NAME_PRINT_ISSUE_DOWNLOAD WHERE print_issue_id=:printIssueId")
    fun delete(printIssueId: String): Completable

    /**
     * Room expands the vararg into the IN list, so a row matches if its state equals any argument.
     */
    @Query("SELECT print_issue_id FROM $TABLE_NAME_PRINT_ISSUE_DOWNLOAD WHERE downloadState IN (:downloadState)")
    fun downloadPrintIssueIds(vararg downloadState: DownloadState): Single<List<String>>

    @Query("SELECT COUNT(*) FROM $TABLE_NAME_PRINT_ISSUE_DOWNLOAD WHERE print_issue_id=:printIssueId")
    fun count(printIssueId: String): Single<Long>
}
