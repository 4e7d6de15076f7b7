/*
 * Moshi model of one article entry with a required integer id, an optional premium flag read from
 * the "isPremium" key, the article body, tracking data and an ad tag that defaults to null.
 */
package com.solrotix.model.article

import com.solrotix.model.componentfeed.Article
import com.solrotix.model.componentfeed.Tracking
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleData(
	val id: Int,
	@Json(name = "isPremium")
	val premium: Boolean?,
	val article: Article?,
	val tracking: Tracking?,
	val adTag: String? = null
)
