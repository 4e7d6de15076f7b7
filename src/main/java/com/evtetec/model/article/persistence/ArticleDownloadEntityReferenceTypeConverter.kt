/*
 * Stores each constant by its name and reads it back with valueOf, which throws for any text that
 * is not a current constant name.
 */
package com.evtetec.model.article.persistence

import com.evtetec.persistence.StringTypeConverter

class ArticleDownloadEntityReferenceTypeConverter : StringTypeConverter<ArticleDownloadEntityReferenceType>(
    objectToString = { it.name },
    stringToObject = { ArticleDownloadEntityReferenceType.valueOf(it) }
)
