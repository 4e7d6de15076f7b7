/*
 * Top-level string constants that Java reaches as static fields of ArticleViewerContextKt.
 */
@file:JvmName("ArticleViewerContextKt")

package com.evtetec.dtci.cuento.telx.article

const val HOME_HERO: String = "home:hero"

const val HOMER_INLINE: String = "home:inline"

const val ARTICLE_HERO: String = "article:hero"

const val ARTICLE_INLINE: String = "article:inline"

const val SEARCH: String = "search"
