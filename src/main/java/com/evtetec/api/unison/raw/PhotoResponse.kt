/*
 * Wraps one required Photo, matching a JSON object that has a photo key.
 */
package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhotoResponse(
    val photo: Photo
)
