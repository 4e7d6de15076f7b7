/*
 * Stores section types by constant name such as BODY, not by value, and valueOf throws on unknown
 * names.
 */
package com.evtetec.model.article.persistence

import com.evtetec.persistence.StringTypeConverter

class ArticleSectionTypeConverter : StringTypeConverter<ArticleSectionType>(
    { it.name },
    { ArticleSectionType.valueOf(it) },
)
