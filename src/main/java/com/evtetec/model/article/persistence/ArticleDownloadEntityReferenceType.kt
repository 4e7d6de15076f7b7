/*
 * Kinds of entity an article download can link to, stored by name.
 */
package com.evtetec.model.article.persistence

enum class ArticleDownloadEntityReferenceType {
    PHOTO,
    ISSUE,
    THUMBNAIL,
    IMAGE_FILE
}
