/*
 * Wraps the Series found under the top-level "series" key of the response body.
 */
package com.evtetec.api.unison.entity.series

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SeriesEntityResponse(
    val series: Series
)
