package com.melrolio.pinwheel.data

/**
 * Used to trigger an article content flow.
 */
data class ArticleContent(override val id: String) : ContentType
