/*
 * Attaches one taxonomy entry to an article by its id, with id defaulting to zero.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.core.Taxonomy

data class ArticleTaxonomy(
    val id: Int = 0,
    val articleId: String,
    val taxonomy: Taxonomy
)
