package com.evtetec.model.article.persistence

/**
 * Types of article crops.
 */
enum class ArticleCropType(val value: String) {
    /**
     * Stored by name, not value; renaming a constant breaks rows already saved.
     */
    ARTICLE_THUMBNAIL("article_thumbnail"),
    SECTION_IMAGE("section_image")
}
