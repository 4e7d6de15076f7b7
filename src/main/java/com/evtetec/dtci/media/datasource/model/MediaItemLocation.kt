/*
 * Holds where a media item is; coordinates default to 0.0 when absent.
 */
package com.evtetec.dtci.media.datasource.model

data class MediaItemLocation(
    val zipCode: String? = null,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val country: String? = null,
    val timeZone: String? = null
)
