package com.evtetec.model.issue.persistence

import androidx.room.Dao
import androidx.room.Query
import com.evtetec.persistence.BaseDao
import io.reactivex.Single

@Dao
interface PrintIssueDownloadEntityReferenceDao : BaseDao<PrintIssueDownloadEntityReference> {

    @Query("SELECT * FROM print_issue_download_entity_reference WHERE print_issue_id=:printIssueId")
    fun find(printIssueId: String): Single<List<PrintIssueDownloadEntityReference>>

    /**
     * A Room Single with no matching row signals an error instead of succeeding, so a missing
     * reference surfaces as onError.
     */
    @Query("SELECT * FROM print_issue_download_entity_reference WHERE print_issue_id=:printIssueId and entity_id=:entityId and entity_type=:entityType")
    fun find(printIssueId: String, entityId: String, entityType: PrintIssueDownloadEntityReferenceType): Single<PrintIssueDownloadEntityReference>

    /**
     * Find all the entities references in other downloaded print issues, and return the total we find.
     * DownloadState Failure or Cancelled are specifically excluded as a download shouldn't be considered active if it's not currently downloading or is downloaded.
     */
    @Query("SELECT COUNT (*) FROM print_issue_download_entity_reference dp INNER JOIN $TABLE_NAME_PRINT_ISSUE_DOWNLOAD d ON dp.print_issue_id=d.print_issue_id WHERE dp.print_issue_id!=:printIssueId and dp.entity_id=:entityId AND dp.entity_type=:entityType AND downloadState NOT IN ('Failure', 'Cancelled')")
    fun countReferencesInOtherDownloadedPrintIssues(printIssueId: String, entityId: String, entityType: PrintIssueDownloadEntityReferenceType): Single<Long>

    @Query("SELECT * FROM print_issue_download_entity_reference WHERE entity_id=:entityId and entity_type=:entityType")
    fun findByEntityIdAndType(entityId: String, entityType: PrintIssueDownloadEntityReferenceType): Single<List<PrintIssueDownloadEntityReference>>

    @Query("SELECT * FROM print_issue_download_entity_reference WHERE print_issue_id=:printIssueId and entity_type=:entityType")
    fun findByPrintIssueIdAndType(printIssueId: String, entityType: PrintIssueDownloadEntityReferenceType): Single<List<PrintIssueDownloadEntityReference>>
}
