/*
 * Groups one article with its related records, holding each relation as a list so the whole
 * article and its relations travel as one value.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.article.Article

data class ArticleWithRelationData(
    val article: Article,
    val contributor: List<ArticleContributor>,
    val container: List<ArticleContainer>,
    val taxonomy: List<ArticleTaxonomy>,
    val crops: List<ArticleCrop>,
    val sectionsTextSpans: List<ArticleSectionFormattedTextSpan>,
    val contentPackages: List<ArticleContentPackage>,
)
