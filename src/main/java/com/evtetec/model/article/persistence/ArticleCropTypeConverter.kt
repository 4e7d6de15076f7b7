package com.evtetec.model.article.persistence

import com.evtetec.persistence.StringTypeConverter

/**
 * Converter between [ArticleCropType] and its database representation.
 */
class ArticleCropTypeConverter : StringTypeConverter<ArticleCropType>(
    { it.name },
    { ArticleCropType.valueOf(it) }
)
