/*
 * Holds one content component; every field is optional and defaults to null, so the JSON may omit
 * any key, and type stays a plain string.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Components (
        val type: String? = null,
        val content: Content? = null,
        val plaintext: String? = null,
        val attribution: String? = null,
        val title: String? = null,
        val level: String? = null,
        val styling: List<Styling>? = null,
        val links: List<Links>? = null,
        val semantics: String? = null,
        val value: String? = null,
        val showReadTime: Boolean? = null,
        val contributions: List<String>? = null
)
