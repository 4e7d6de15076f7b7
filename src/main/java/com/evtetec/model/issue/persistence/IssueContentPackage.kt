/*
 * Attaches one ContentPackage to an issue id; the Int id defaults to zero.
 */
package com.evtetec.model.issue.persistence

import com.evtetec.model.core.ContentPackage

data class IssueContentPackage(
    val id: Int = 0,
    val issueId: String,
    val contentPackage: ContentPackage
)
