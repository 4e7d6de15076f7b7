/*
 * Declares reactive access to issues, their bookmarks, downloads, print editions and entitlement;
 * lookups emit one value while changes only complete or fail.
 */
package com.evtetec.model.issue

import io.reactivex.Completable
import io.reactivex.Single

interface IssueRepository {
    fun issue(id: String): Single<Issue>

    fun isBookmarked(issueId: String): Single<Boolean>
    fun bookmark(issueId: String): Completable
    fun unBookmark(issueId: String): Completable

    fun deleteIssue(id: String): Completable
    /**
     * Emits whether a download reference is recorded for the issue.
     */
    fun issueDownloadReferenceExists(id: String) : Single<Boolean>

    fun printIssue(id: String): Single<PrintIssue>
    fun deletePrintIssue(id: String): Completable

    fun userIsEntitled(): Single<Boolean>
}
