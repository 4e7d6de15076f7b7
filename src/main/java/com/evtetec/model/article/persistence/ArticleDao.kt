package com.evtetec.model.article.persistence

import com.evtetec.model.article.FormattedTextSpan
import com.evtetec.model.core.Container
import com.evtetec.model.core.ContentPackage
import com.evtetec.model.core.Contributor
import com.evtetec.model.core.Crop
import com.evtetec.model.core.Taxonomy

/**
 * Wraps [Contributor] into [ArticleContributor] for the given article.
 */
fun Contributor.toArticleContributor(articleId: String): ArticleContributor =
    ArticleContributor(articleId = articleId, contributor = this)

/**
 * Wraps [Container] into [ArticleContainer] for the given article.
 */
fun Container.toArticleContainer(articleId: String): ArticleContainer =
    ArticleContainer(articleId, this)

/**
 * Wraps [Taxonomy] into [ArticleTaxonomy] for the given article.
 */
fun Taxonomy.toArticleTaxonomy(articleId: String): ArticleTaxonomy =
    ArticleTaxonomy(articleId = articleId, taxonomy = this)

/**
 * Wraps [ContentPackage] into [ArticleContentPackage] for the given article.
 */
fun ContentPackage.toArticleContentPackage(articleId: String): ArticleContentPackage =
    ArticleContentPackage(articleId = articleId, contentPackage = this)

/**
 * Wraps [Crop] into [ArticleCrop] for the given article.
 */
fun Crop.toArticleCrop(
    articleId: String,
    type: ArticleCropType,
    sectionPosition: Int? = null
): ArticleCrop = ArticleCrop(
    articleId = articleId,
    type = type,
    sectionPosition = sectionPosition,
    crop = this
)

/**
 * Wraps [FormattedTextSpan] into [ArticleSectionFormattedTextSpan] for the given article section.
 */
fun FormattedTextSpan.toArticleSectionFormattedTextSpan(
    articleId: String,
    position: Int,
    sectionType: ArticleSectionType
): ArticleSectionFormattedTextSpan = ArticleSectionFormattedTextSpan(
    articleId = articleId,
    position = position,
    sectionType = sectionType,
    formattedTextSpan = this
)
