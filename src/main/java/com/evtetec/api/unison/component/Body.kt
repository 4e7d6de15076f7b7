/*
 * Holds nullable plain text, behaviours, links and styling spans; links and styling default to
 * null when omitted.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.FormattedTextSpan
import com.evtetec.api.unison.raw.Link
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Body(
    val plaintext: String?,
    val behaviors: List<BodyBehaviour>?,
    val links: List<Link>? = null,
    val styling: List<FormattedTextSpan>? = null
)
