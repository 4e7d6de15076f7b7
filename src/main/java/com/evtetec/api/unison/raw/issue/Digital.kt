/*
 * Two article lists, features and entities, both required and non-null.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Digital(
    val features: List<IssueArticle>,
    val entities: List<IssueArticle>
)
