/*
 * Groups one digest entity with its contributor rows and crop rows; either list may be empty.
 */
package com.evtetec.model.issue.persistence

data class IssueArticleDigestWithRelationData(
    val issueArticleDigestEntity: IssueArticleDigestDatabaseEntity,
    val contributors: List<IssueArticleContributor>,
    val crops: List<IssueArticleCrop>
)
