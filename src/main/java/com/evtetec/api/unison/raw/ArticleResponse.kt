/*
 * Article payload; associated defaults to an empty Associated() and authorization to null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ArticleResponse(
    val article: Article,
    val associated: Associated = Associated(),
    val authorization: ContentAuthorization? = null,
)
