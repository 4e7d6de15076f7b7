/*
 * Carries a dek's plain text, which may be null.
 */
package com.evtetec.api.unison.component

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Dek(
    val plaintext: String?
)
