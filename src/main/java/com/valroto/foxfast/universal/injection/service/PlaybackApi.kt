/*
 * Retrofit interface whose two GET calls each take a complete URL and emit one Media parsed from
 * the response.
 */
package com.valroto.foxfast.universal.injection.service

import com.evtetec.dtci.media.datasource.cfa.model.Media
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface PlaybackApi {
    @GET
    fun video(@Url url: String): Single<Media>

    @GET
    fun audio(@Url url: String): Single<Media>
}
