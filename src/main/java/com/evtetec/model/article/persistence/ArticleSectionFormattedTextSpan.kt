/*
 * Links one formatted text span to an article section, located by article id, section position and
 * section type.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.article.FormattedTextSpan

data class ArticleSectionFormattedTextSpan(
    val id: Int = 0,
    val articleId: String,
    val sectionPosition: Int,
    val sectionType: ArticleSectionType,
    val span: FormattedTextSpan,
)
