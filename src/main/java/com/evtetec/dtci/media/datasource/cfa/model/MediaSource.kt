/*
 * Holds a url and type pair; valid is computed once, true only for non-empty url and non-null
 * type.
 */
package com.evtetec.dtci.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaSource(val url: String? = null, val type: String? = null) {
  val valid by lazy {
    url?.let { url.isNotEmpty() } ?: false && type != null
  }
}
