package com.evtetec.api.unison.raw

import com.squareup.moshi.JsonClass

/**
 * Represents the response to a Get Video request.
 * @param video the Video model.
 * @param authorization authorization for the video.
 */
@JsonClass(generateAdapter = true)
data class VideoResponse(
        val video: Video,
        val authorization: ContentAuthorization? = null
)
