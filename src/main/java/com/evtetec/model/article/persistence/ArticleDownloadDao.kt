/*
 * Room access to the article_download table, where rows are keyed by article id. It offers one-row
 * lookup, a live stream of one row, a count, id lists filtered by download state, and delete by
 * id. Row writes come from BaseDao; the update that ArticleDownloadKt calls on this interface is
 * not declared here.
 */
package com.evtetec.model.article.persistence

import androidx.room.Dao
import androidx.room.Query
import com.evtetec.model.core.DownloadState
import com.evtetec.persistence.BaseDao
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

@Dao
interface ArticleDownloadDao : BaseDao<ArticleDownload> {

    /**
     * Returning Maybe means a missing row completes empty instead of emitting an error.
     */
    @Query("SELECT * FROM article_download WHERE id = :articleId")
    fun find(articleId: String): Maybe<ArticleDownload>

    @Query("SELECT * FROM article_download WHERE id = :articleId")
    fun observe(articleId: String): Observable<ArticleDownload>

    @Query("SELECT count(*) FROM article_download WHERE id = :articleId")
    fun count(articleId: String): Single<Long>

    /**
     * The defaults make a plain call return the ids in QUEUED or INCOMPLETE_EXECUTING state.
     * Callers may pass other states, but at most two can be matched per call.
     */
    @Query("SELECT id FROM article_download WHERE downloadState = :downloadState1 OR downloadState = :downloadState2")
    fun downloadingArticleIds(
        downloadState1: DownloadState = DownloadState.QUEUED,
        downloadState2: DownloadState = DownloadState.INCOMPLETE_EXECUTING
    ): Single<List<String>>

    /**
     * The state is written as the literal 'EXECUTED' here, not bound as a parameter.
     */
    @Query("SELECT id FROM article_download WHERE downloadState = 'EXECUTED'")
    fun downloadedArticleIds(): Single<List<String>>

    @Query("DELETE FROM article_download WHERE id = :articleId")
    fun delete(articleId: String): Completable
}
