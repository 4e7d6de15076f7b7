@file:JvmName("PrintIssueDownloadEntityReferenceKt")

package com.evtetec.model.issue.persistence

import io.reactivex.Completable
import io.reactivex.Single

private const val TABLE_NAME_PRINT_ISSUE_DOWNLOAD_ENTITY_REFERENCE = "print_issue_download_entity_reference"

/**
 * Query DB for references of a entityId and entityType in downloaded print issues. (excluding the provided printIssueId)
 * Returning TRUE if count is greater than 0
 */
fun PrintIssueDownloadEntityReferenceDao.isReferencedByOtherDownloadedPrintIssues(printIssueId: String, entityId: String, entityType: PrintIssueDownloadEntityReferenceType): Single<Boolean> {
    // The count leaves out the given issue and issues whose download failed or was cancelled. For
    // example, a count of 2 gives true and 0 gives false.
    return countReferencesInOtherDownloadedPrintIssues(printIssueId, entityId, entityType).map { it > 0 }
}

/**
 * Convenience method to create a PrintIssueDownloadEntityReference and immediately insert it into the Dao
 */
fun PrintIssueDownloadEntityReferenceDao.insert(printIssueId: String, entityId: String, entityType: PrintIssueDownloadEntityReferenceType): Completable {
    // Only completion or an error is passed on; the insert's result value is dropped.
    return insert(PrintIssueDownloadEntityReference(printIssueId, entityId, entityType)).ignoreElement()
}

/**
 * Convenience method to create a PrintIssueDownloadEntityReference with ISSUE type and immediately insert it into the Dao
 */
fun PrintIssueDownloadEntityReferenceDao.insertReferenceIssue(printIssueId: String, entityId: String): Completable {
    return insert(printIssueId, entityId, PrintIssueDownloadEntityReferenceType.ISSUE)
}

/**
 * Convenience method to create a PrintIssueDownloadEntityReference with IMAGE_FILE type and immediately insert it into the Dao
 */
fun PrintIssueDownloadEntityReferenceDao.insertReferenceImageFile(printIssueId: String, entityId: String): Completable {
    return insert(printIssueId, entityId, PrintIssueDownloadEntityReferenceType.IMAGE_FILE)
}

/**
 * Find PrintIssueDownloadEntityReference rows for the given issueId with an entityType of ISSUE, returning TRUE if any exist
 */
fun PrintIssueDownloadEntityReferenceDao.issueReferenceExists(issueId: String): Single<Boolean> {
    // This matches the issue id against entity_id with type ISSUE, across every print issue and
    // every download state.
    return referenceExists(issueId, PrintIssueDownloadEntityReferenceType.ISSUE)
}

private fun PrintIssueDownloadEntityReferenceDao.referenceExists(id: String, type: PrintIssueDownloadEntityReferenceType): Single<Boolean> {
    // True when at least one row has this entity id and type. An empty result gives false, not an
    // error.
    return findByEntityIdAndType(id, type).map { it.isNotEmpty() }
}
