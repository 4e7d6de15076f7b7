/*
 * Lists the two kinds an article digest entity can have, stored by name through
 * IssueArticleTypeConverter.
 */
package com.evtetec.model.issue.persistence

enum class IssueArticleType {
    FEATURE,
    ENTITY
}
