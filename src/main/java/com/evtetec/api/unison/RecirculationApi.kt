package com.evtetec.api.unison

import com.evtetec.api.unison.raw.componentfeed.CardFeedResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

interface RecirculationApi {
    /**
     * The feed is loaded from a full URL given by the caller.
     */
    @GET
    fun content(@Url url: String): Single<CardFeedResponse>
}
