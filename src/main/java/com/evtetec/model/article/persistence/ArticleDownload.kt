package com.evtetec.model.article.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evtetec.model.core.DownloadState
import java.util.Calendar
import java.util.UUID

/**
 * Article download database object.
 *
 * @property articleId Article identifier.
 * @property workId Work identifier.
 * @property downloadState [DownloadState] item.
 * @property createdTimestamp Creation time in milliseconds.
 */
@Entity(tableName = "article_download")
data class ArticleDownload(

    @PrimaryKey
    @ColumnInfo(name = "id")
    val articleId: String,

    @ColumnInfo(index = true)
    val workId: UUID,

    val downloadState: DownloadState,

    val createdTimestamp: Long = Calendar.getInstance().timeInMillis
)
