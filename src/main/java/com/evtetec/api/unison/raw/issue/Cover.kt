/*
 * Moshi-mapped cover that wraps one required Content value.
 */
package com.evtetec.api.unison.raw.issue

import com.evtetec.api.unison.raw.Content
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Cover(val content: Content)
