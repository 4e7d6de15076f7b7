package com.evtetec.model.issue.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evtetec.model.core.DownloadState
import java.util.Calendar
import java.util.UUID

/**
 * The issue id is the primary key, so each print issue has at most one download row.
 */
@Entity(tableName = TABLE_NAME_PRINT_ISSUE_DOWNLOAD)
data class PrintIssueDownload(
        @PrimaryKey
        @ColumnInfo(name = "print_issue_id")
        val printIssueId: String,

        val workId: UUID,

        val downloadState: DownloadState,

        val createdTimestamp: Long = Calendar.getInstance().timeInMillis
)
