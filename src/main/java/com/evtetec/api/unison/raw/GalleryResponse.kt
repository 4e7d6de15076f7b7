package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * A gallery response with its associated content.
 */
@JsonClass(generateAdapter = true)
public data class GalleryResponse(

  /**
   * The root gallery content for this response
   */
  public val gallery: GalleryContent,

  /**
   * Content associated with this gallery
   */
  public val associated: Associated,

  /**
   * Authorization data for the content, if present.
   */
  public val authorization: ContentAuthorization? = null,
)
