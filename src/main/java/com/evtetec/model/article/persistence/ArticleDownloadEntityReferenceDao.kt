/*
 * Room queries over the article-to-entity link table. Rows can be looked up by the full key, by
 * entity, by article, or by article and type. A join with article_download counts how many other
 * fully downloaded articles share an entity.
 */
package com.evtetec.model.article.persistence

import androidx.room.Dao
import androidx.room.Query
import com.evtetec.persistence.BaseDao
import io.reactivex.Single

@Dao
interface ArticleDownloadEntityReferenceDao : BaseDao<ArticleDownloadEntityReference> {

    @Query(
        """
        SELECT * FROM article_download_entity_reference 
        WHERE 
        articleId = :articleId 
        AND 
        entityId = :entityId 
        AND 
        entityType = :entityType
        """
    )
    /**
     * Because the result is a Single, Room emits an error instead of completing empty when no row
     * has this exact key.
     */
    fun find(
        articleId: String,
        entityId: String,
        entityType: ArticleDownloadEntityReferenceType
    ): Single<ArticleDownloadEntityReference>

    @Query(
        """
        SELECT * FROM article_download_entity_reference 
        WHERE 
        entityId = :entityId 
        AND 
        entityType = :entityType
        """
    )
    /**
     * Matches across all articles, so the list holds one row per article linking to this entity.
     */
    fun findByEntityIdAndType(
        entityId: String,
        entityType: ArticleDownloadEntityReferenceType
    ): Single<List<ArticleDownloadEntityReference>>

    @Query(
        """
        SELECT * FROM article_download_entity_reference 
        WHERE 
        articleId = :articleId 
        AND 
        entityType = :entityType
        """
    )
    fun findByArticleIdAndType(
        articleId: String,
        entityType: ArticleDownloadEntityReferenceType
    ): Single<List<ArticleDownloadEntityReference>>

    @Query(
        """
        SELECT * FROM article_download_entity_reference 
        WHERE 
        articleId = :articleId 
        """
    )
    /**
     * Returns every link of the article, whatever the type, and an empty list when there are none.
     */
    fun find(
        articleId: String
    ): Single<List<ArticleDownloadEntityReference>>

    @Query(
        """
        SELECT count (DISTINCT articleId) FROM article_download INNER JOIN article_download_entity_reference ON articleId = id
        WHERE
        article_download_entity_reference.articleId != :articleId
        AND
        downloadState = 'EXECUTED'
        AND
        entityId = :entityId
        AND
        entityType = :entityType
        """
    )
    /**
     * Counts distinct articles other than the given one that are in EXECUTED state and link the
     * same entity. For example, if articles A and B both link photo P, a call for A yields 1 when
     * B is EXECUTED and 0 when B is only QUEUED. A zero therefore means no other finished download
     * shares the entity.
     */
    fun countReferencesInOtherDownloadedArticles(
        articleId: String,
        entityId: String,
        entityType: ArticleDownloadEntityReferenceType
    ):Single<Long>
}
