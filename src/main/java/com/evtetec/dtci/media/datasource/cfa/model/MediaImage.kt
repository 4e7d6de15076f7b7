/*
 * Moshi-decoded image entry whose url stays null when the JSON omits it.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaImage(
    val url: String? = null,
)
