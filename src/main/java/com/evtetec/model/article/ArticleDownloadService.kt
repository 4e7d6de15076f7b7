package com.evtetec.model.article

import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * status may complete without a value; statusUpdates and download keep emitting states over time.
 */
interface ArticleDownloadService {

    /**
     * Retrieve the download state of an article
     * @param id The article's id
     */
    fun status(id: String): Maybe<DownloadState>

    /**
     * Get an observable stream of download states for the specified article id
     *
     * @param id The article's id
     * @return Observable stream of download state for the specified article
     */
    fun statusUpdates(id: String): Observable<DownloadState>

    fun download(id: String): Observable<DownloadState>

    /**
     * Each call takes a single article id.
     */
    fun cancelDownload(id: String): Completable

    // Delete download only
    fun deleteDownloadOnly(id: String): Completable

    // Delete download and underlying article
    fun deleteDownloadAndArticle(id: String): Completable

    fun photoReferenceExists(photoId: String): Single<Boolean>

    fun issueReferenceExists(issueId: String): Single<Boolean>

    /**
     * Both lists hold article ids only, not the articles.
     */
    fun downloadedArticleIds(): Single<List<String>>

    fun downloadingArticleIds(): Single<List<String>>
}
