/*
 * Turns IssueArticleType into its name string and back with valueOf, which throws on an unknown
 * name.
 */
package com.evtetec.model.issue.persistence

import com.evtetec.persistence.StringTypeConverter

class IssueArticleTypeConverter :
    StringTypeConverter<IssueArticleType>({ it.name }, { IssueArticleType.valueOf(it) })
