package com.valroto.foxfast.universal.services

import com.evtetec.api.unison.raw.progress.Progress
import com.evtetec.dtci.media.sessionManager.model.PlaybackSession

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit interface. getPlaybackUrls1 posts the Progress list as the request body and expects a
 * PlaybackSession back.
 */
interface VppApi {

    /**
     * Get the playback URL.
     * @param headers List of headers of the request.
     * @param progress Body of the request.
     */
    @POST("/api/v3/mobile/screeners/playback/video")
    fun getPlaybackUrls1(
        @HeaderMap headers: Map<String, String>,
        @Body progress: List<Progress>
    ): Single<PlaybackSession>
}
