/*
 * Retrofit interface in which each call takes a full URL and returns an RxJava Single that emits
 * one decoded response or an error.
 */
package com.evtetec.api.unison.component

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface ComponentFeedApi {
    @GET
    fun placeholderContent(@Url url: String): Single<PlaceholderComponentFeedResponse>

    @GET
    fun feed(
        @Url url: String,
        @QueryMap filters: Map<String, String> = emptyMap(),
        @Query("sort") sortOption: String? = null
    ): Single<ComponentFeedResponse>

    /**
     * The cursor is sent as "cursor" and the count as "next"; a null sortOption leaves the sort
     * parameter out.
     */
    @GET
    fun contentPage(
        @Url url: String,
        @Query("cursor") cursor: String,
        @Query("next") count: Int,
        @QueryMap filters: Map<String, String> = emptyMap(),
        @Query("sort") sortOption: String? = null
    ): Single<ComponentFeedResponse>
}
