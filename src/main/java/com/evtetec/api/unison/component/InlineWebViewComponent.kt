/*
 * Pairs a component type string with the inline web view's data payload.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineWebViewComponent(
  override val type: String,
  override val data: InlineWebViewData
) : Component<InlineWebViewData>
