/*
 * Links a print issue download to an entity it uses; the composite key allows one row per issue,
 * entity and type triple.
 */
package com.evtetec.model.issue.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "print_issue_download_entity_reference",
        primaryKeys = [
            "print_issue_id",
            "entity_id",
            "entity_type"
        ])
data class PrintIssueDownloadEntityReference(
        @ColumnInfo(name = "print_issue_id")
        val printIssueId: String,

        @ColumnInfo(name = "entity_id")
        val entityId: String,

        @ColumnInfo(name = "entity_type")
        val entityType: PrintIssueDownloadEntityReferenceType
)
