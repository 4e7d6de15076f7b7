/*
 * Extensions over ArticleDownloadDao: a presence check built on count, and a download-state change
 * done as read, copy, then update.
 */
@file:JvmName("ArticleDownloadKt")

package com.evtetec.model.article.persistence

import com.evtetec.model.core.DownloadState
import io.reactivex.Completable
import io.reactivex.Single

private const val TABLE_NAME_ARTICLE_DOWNLOAD = "article_download"

fun ArticleDownloadDao.contains(
    articleId: String
): Single<Boolean> = count(articleId).map { it > 0 }

/**
 * If no row exists, find completes empty and flatMapSingle signals NoSuchElementException, so the
 * returned Completable fails instead of completing.
 */
fun ArticleDownloadDao.updateDownloadState(
    articleId: String,
    downloadState: DownloadState
): Completable = find(articleId)
    .map { it.copy(downloadState = downloadState) }
    .flatMapSingle { update(it) }
    .ignoreElement()
