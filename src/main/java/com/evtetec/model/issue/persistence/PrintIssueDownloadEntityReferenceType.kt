/*
 * Kinds of entity a download reference can point at, stored by name.
 */
package com.evtetec.model.issue.persistence

enum class PrintIssueDownloadEntityReferenceType {
    ISSUE, IMAGE_FILE
}
