/*
 * Extension helpers over ArticleDownloadEntityReferenceDao. Typed wrappers insert a link row for
 * an issue, photo or image file through one generic insert. Existence checks turn an entity lookup
 * into a Boolean. All results stay lazy RxJava sources, so nothing runs until a caller subscribes.
 */
@file:JvmName("ArticleDownloadEntityReferenceKt")

package com.evtetec.model.article.persistence

import io.reactivex.Completable
import io.reactivex.Single

private const val TABLE_NAME_ARTICLE_DOWNLOAD_ENTITY_REFERENCE = "article_download_entity_reference"

/**
 * Builds the row and discards the value that insert emits, keeping only completion or error.
 */
fun ArticleDownloadEntityReferenceDao.insert(
    articleId: String,
    entityId: String,
    entityType: ArticleDownloadEntityReferenceType
): Completable = insert(
    ArticleDownloadEntityReference(
        articleId = articleId,
        entityId = entityId,
        entityType = entityType
    )
).ignoreElement()

fun ArticleDownloadEntityReferenceDao.insertReferenceIssue(
    articleId: String,
    entityId: String
) = insert(
    articleId = articleId,
    entityId = entityId,
    entityType = ArticleDownloadEntityReferenceType.ISSUE
)

fun ArticleDownloadEntityReferenceDao.insertReferencePhoto(
    articleId: String,
    entityId: String
) = insert(
    articleId = articleId,
    entityId = entityId,
    entityType = ArticleDownloadEntityReferenceType.PHOTO
)

fun ArticleDownloadEntityReferenceDao.insertReferenceImageFile(
    articleId: String,
    entityId: String
) = insert(
    articleId = articleId,
    entityId = entityId,
    entityType = ArticleDownloadEntityReferenceType.IMAGE_FILE
)

/**
 * True when any article at all links this entity id with this type. It is false only for an empty
 * result list, not per article.
 */
private fun ArticleDownloadEntityReferenceDao.referenceExists(
    id: String,
    entityType: ArticleDownloadEntityReferenceType
): Single<Boolean> = findByEntityIdAndType(id, entityType).map { it.isNotEmpty() }

/**
 * Checks whether any article download still links the issue.
 */
fun ArticleDownloadEntityReferenceDao.issueReferenceExists(
    issueId: String
): Single<Boolean> = referenceExists(
    id = issueId,
    entityType = ArticleDownloadEntityReferenceType.ISSUE
)

/**
 * Checks whether any article download still links the photo, across all articles.
 */
fun ArticleDownloadEntityReferenceDao.photoReferenceExists(
    photoId: String
): Single<Boolean> = referenceExists(
    id = photoId,
    entityType = ArticleDownloadEntityReferenceType.PHOTO
)
