/*
 * The top-level response for an article list: an id, the article entries, optional analytics and
 * an ad tag.
 */
package com.solrotix.model.article

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleResponse(
	val id: Int,
	val articles: List<ArticleData>,
	val analytics: ArticleResponseAnalytics?,
	val adTag: String?
)
