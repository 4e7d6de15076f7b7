/*
 * Holds one Contributor together with the Long id of an article digest and its issue id; id
 * defaults to zero.
 */
package com.evtetec.model.issue.persistence

import com.evtetec.model.core.Contributor

data class IssueArticleContributor(
    val id: Long = 0L,
    val issueArticleDigestId: Long,
    val issueId: String,
    val contributor: Contributor
)
