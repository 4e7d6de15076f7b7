/*
 * Wraps an IssueArticleDigest with its issue id, an Int order, its IssueArticleType and a Long id
 * that defaults to zero.
 */
package com.evtetec.model.issue.persistence

import com.evtetec.model.issue.IssueArticleDigest

data class IssueArticleDigestDatabaseEntity(
    val issueId: String,
    val order: Int,
    val type: IssueArticleType,
    val issueArticleDigest: IssueArticleDigest,
    val id: Long = 0L
)
