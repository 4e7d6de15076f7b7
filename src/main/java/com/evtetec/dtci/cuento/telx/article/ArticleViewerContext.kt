/*
 * Immutable description of an article view; equality and copy follow its four fields.
 */
package com.evtetec.dtci.cuento.telx.article

data class ArticleViewerContext(
    val editorialId: String,
    val editorialTitle: String,
    val contentPlacement: Int,
    val startSource: String
)
