/*
 * Groups an issue's article digests as features and entities, and reports their combined count and
 * whether both are empty.
 */
package com.evtetec.model.issue

data class DigitalIssue(
        val features: List<IssueArticleDigest> = emptyList(),
        val entities: List<IssueArticleDigest> = emptyList()
) {
    val articleCount = features.size + entities.size

    val empty: Boolean
        get() = articleCount == 0
}
