/*
 * Image data with a generated Moshi adapter; a missing url defaults to empty and
 * imageTokenRequired to true.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Image(

  public val url: String? = "",

  public val imageTokenRequired: Boolean? = true,

  public val placeholder: String? = null,

  public val crops: List<Crop> = emptyList(),
)
