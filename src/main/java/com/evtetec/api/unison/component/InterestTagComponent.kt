/*
 * Pairs a component type string with interest tag data for JSON mapping.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterestTagComponent(
  override val type: String,
  override val data: InterestTagComponentData
) : Component<InterestTagComponentData>
