/*
 * Names the two kinds of article section, each paired with a lowercase string value.
 */
package com.evtetec.model.article.persistence

enum class ArticleSectionType(val value: String) {
    BODY("body"),
    NOTE("note"),
}
