/*
 * Holds a card badge's optional icon string, read and written through ContentTypeBadgeJsonAdapter.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentTypeBadge(
  val icon: String?
)
