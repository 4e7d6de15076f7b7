/*
 * Room database holding the article_download and article_download_entity_reference tables. A
 * registered converter stores ArticleDownloadEntityReferenceType as text, and the two abstract
 * accessors hand out the DAOs. The schema is version 1 and is not exported.
 */
package com.evtetec.model.article.persistence

import androidx.room.Database
import androidx.room.TypeConverters
import com.evtetec.persistence.RoomPersistence

@Database(
    version = 1
    , exportSchema = false
    , entities = [
        ArticleDownload::class
        , ArticleDownloadEntityReference::class
    ]
)
@TypeConverters(
    value = [
        ArticleDownloadEntityReferenceTypeConverter::class
    ]
)
abstract class ArticleDownloadDatabase : RoomPersistence() {

    abstract fun articleDownloadDao(): ArticleDownloadDao

    abstract fun articleDownloadEntityReferenceDao(): ArticleDownloadEntityReferenceDao

}
