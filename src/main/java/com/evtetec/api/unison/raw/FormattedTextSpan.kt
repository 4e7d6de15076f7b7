/*
 * Styled text span located by start and length; every field may be null.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class FormattedTextSpan(
  public val start: Int?,
  public val length: Int?,
  public val style: TextFormat?,
)
