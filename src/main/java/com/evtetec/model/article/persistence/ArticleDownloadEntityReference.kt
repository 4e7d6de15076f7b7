/*
 * Room row linking an article download to an entity it uses. The composite key of article id,
 * entity id and type allows each link only once.
 */
package com.evtetec.model.article.persistence

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "article_download_entity_reference"
    , primaryKeys = [
        "articleId"
        , "entityId"
        , "entityType"
    ]
)
data class ArticleDownloadEntityReference(

    @ColumnInfo(name = "articleId")
    val articleId: String,

    @ColumnInfo(name = "entityId")
    val entityId: String,

    @ColumnInfo(name = "entityType")
    val entityType: ArticleDownloadEntityReferenceType
)
