/*
 * Location attached to media data; latitude and longitude default to 0.0, and the other fields
 * default to null.
 */
package com.evtetec.dtci.media.sessionManager.model

data class MediaDataLocation(
        val zipCode: String? = null,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val country: String? = null,
        val timeZone: String? = null
)
