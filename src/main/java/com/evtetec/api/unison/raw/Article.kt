/*
 * Article data read and written by a Moshi-generated adapter; when the thumbnail is absent it
 * becomes null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Article(
  public val id: String,
  public val title: String?,
  public val subtitle: String?,
  public val metadata: Metadata,
  public val content: ArticleContent,
  public val thumbnail: Thumbnail? = null
)
