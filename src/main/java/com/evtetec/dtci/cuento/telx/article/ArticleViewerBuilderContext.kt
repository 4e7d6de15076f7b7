/*
 * Holds one mutable ArticleViewerContext whose text fields start as "not applicable" and placement
 * as 0, until updateArticleViewerContext replaces the whole context.
 */
package com.evtetec.dtci.cuento.telx.article

class ArticleViewerBuilderContext {

    private var articleViewerContext: ArticleViewerContext =
        ArticleViewerContext(NOT_APPLICABLE, NOT_APPLICABLE, 0, NOT_APPLICABLE)

    fun retrieveArticleViewerContext() = articleViewerContext

    fun updateArticleViewerContext(articleViewerContext: ArticleViewerContext) {
        this.articleViewerContext = articleViewerContext
    }

    companion object {
        private const val NOT_APPLICABLE = "not applicable"
    }
}
