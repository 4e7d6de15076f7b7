/*
 * Gallery payload: cover, id and metadata are non-null, while entities and title may be null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class GalleryContent(
  public val cover: Cover,
  public val entities: List<Entity>?,
  public val id: String,
  public val metadata: Metadata,
  public val title: String?,
)
