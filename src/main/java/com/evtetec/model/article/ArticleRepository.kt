/*
 * The RxJava contract for loading articles and for managing their bookmarks, consumption, deletion
 * and access times, plus an entitlement check and the mapping of an error to a possible article.
 */
package com.evtetec.model.article

import com.evtetec.model.accesshistory.AccessHistory
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

interface ArticleRepository {

    fun article(id: String): Single<Article>

    fun bookmark(articleId: String): Completable

    fun unBookmark(articleId: String): Completable

    fun isBookmarked(articleId: String): Single<Boolean>

    fun consumeArticle(articleId: String): Completable

    fun errorBody(throwable: Throwable): Maybe<Article>

    fun deleteArticle(articleId: String): Completable

    fun allAccessTimes(): Single<List<AccessHistory>>

    fun userIsEntitled(): Single<Boolean>

    fun articleWithEntityReferences(
        id: String
    ): Single<Article>
}
