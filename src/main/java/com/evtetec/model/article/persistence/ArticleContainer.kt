package com.evtetec.model.article.persistence

import androidx.room.Embedded
import androidx.room.Entity
import com.evtetec.model.core.Container

/**
 * [Container] database object.
 *
 * @property articleId Article identifier.
 * @property container [Container] item.
 */
@Entity(tableName = "article_container",
        primaryKeys = ["articleId", "healthId"])
/**
 * Key pairs articleId with healthId from the embedded Container: one row per article and
 * container.
 */
data class ArticleContainer(
    val articleId: String,

    @Embedded
    val container: Container
)
